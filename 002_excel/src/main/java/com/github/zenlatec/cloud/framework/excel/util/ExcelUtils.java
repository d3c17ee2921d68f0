/*
 * Reads annotation metadata from a model class into an ExcelModel, finds the matching sheet in an
 * Apache POI workbook, and turns cells into integer type codes and then into Java values.
 * findSheetProperty must run before findDataSheet, because it sets the sheet index and name that
 * findDataSheet uses to choose a sheet. findColumnProperty fills the column maps that tie sheet
 * columns to field names and types. The codes returned by findCellType are the input that
 * findCellValue switches on. Every public method is static synchronized, so calls from different
 * threads run one at a time on the class lock.
 */
package com.github.zenlatec.cloud.framework.excel.util;

import com.alibaba.fastjson.JSON;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelColumn;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelSheet;
import com.github.zenlatec.cloud.framework.excel.model.ExcelModel;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class ExcelUtils {
    private static final Logger log = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private ExcelUtils() {
    }

    public static synchronized void findSheetProperty(Class<?> clazz, ExcelModel excelModel) {
        String sheetName = "";
        Integer sheetIndex = -1;   //默认-1
        Integer sheetTitleLength = 1; //默认1

        //获取类上的ExcelSheet注解
        boolean excelSheetAnnotation = clazz.isAnnotationPresent(ExcelSheet.class);
        if (excelSheetAnnotation) {
            ExcelSheet excelSheet = clazz.getAnnotation(ExcelSheet.class);
            sheetName = excelSheet.name();  //获取sheet的名称
            sheetIndex = excelSheet.index(); //获取sheet的index
            sheetTitleLength = excelSheet.titleLength(); //获取sheet的titleLength

            // A non-negative index wins over any name, so a name given with it is dropped.
            if (sheetIndex != null && sheetIndex > -1) {
                //如果sheetIndex大于-1，优先使用sheetIndex来定位并获取Excel中的sheet
                sheetName = null;   //不赋值为sheetName，而是赋值为null
            } else if (StringUtils.isEmpty(sheetName)) {
                //如果sheetName为默认值(空字符串)，且sheetIndex小于0，优先使用sheetIndex=0来定位并获取Excel中的sheet
                sheetIndex = 0;
            } else {
                //如果sheetName不为默认值(空字符串)，且sheetIndex小于0，优先使用sheetName来定位并获取Excel中的sheet
                sheetIndex = null;  //将sheetIndex赋值为null
            }

        } else {
            //在对应的类上没有找到对应的注解时
            sheetIndex = 0;
        }

        excelModel.setSheetName(sheetName);
        excelModel.setSheetIndex(sheetIndex);
        excelModel.setTitleLength(sheetTitleLength);
    }

    /**
     * Only annotated fields declared directly on clazz are read; inherited fields are not. A field
     * with index 3 and title "Name" goes only into the index map. Every annotated field, even one
     * with neither a usable index nor a title, is added to the type map. If two fields share an
     * index or title, the later field replaces the earlier one. The LinkedHashMaps keep the order
     * in which getDeclaredFields returns the fields.
     */
    public static synchronized void findColumnProperty(Class<?> clazz, ExcelModel excelModel) {
        Map<String, String> modelColumnTitleMap = new LinkedHashMap<>();
        Map<Integer, String> modelColumnIndexMap = new LinkedHashMap<>();
        Map<String, Class<?>> modelPropertyTypeMap = new LinkedHashMap<>();
        //获取类中字段的注解
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            Class<?> fieldType = field.getType();
            String fieldTitle = "";
            Integer fieldIndex = -1;

            boolean excelColumnAnnotation = field.isAnnotationPresent(ExcelColumn.class);
            if (excelColumnAnnotation) {
                //存在@ExcelColumn注解
                ExcelColumn excelColumn = field.getAnnotation(ExcelColumn.class);
                fieldTitle = excelColumn.title();
                fieldIndex = excelColumn.index();

                if (fieldIndex != null && fieldIndex > -1) {
                    //优先使用fieldIndex来定位并获取Excel中的列
                    modelColumnIndexMap.put(fieldIndex, fieldName);
                } else if (!StringUtils.isEmpty(fieldTitle)) {
                    //使用fieldTitle来定位并获取Excel中的列
                    modelColumnTitleMap.put(fieldTitle, fieldName);
                }

                modelPropertyTypeMap.put(fieldName, fieldType);
            }
        }

        excelModel.setModelColumnTitleMap(modelColumnTitleMap);
        excelModel.setModelColumnIndexMap(modelColumnIndexMap);
        excelModel.setModelPropertyTypeMap(modelPropertyTypeMap);
    }

    /**
     * Prefers the index and falls back to the name. For example, index 5 in a three-sheet workbook
     * skips getSheetAt and tries the name instead; after findSheetProperty that name is null, so a
     * warning is logged and null is returned. The workbook must not be null, and a null excelModel
     * returns null.
     */
    public static synchronized Sheet findDataSheet(Workbook workbook, ExcelModel excelModel) {
        Sheet sheet = null;
        if (excelModel == null) {
            log.error("读取Workbook失败，原因是ExcelModel为空");
            return sheet;
        }

        // The bounds check keeps getSheetAt from being called with an index the workbook does not
        // have.
        if (excelModel.getSheetIndex() != null && excelModel.getSheetIndex() > -1 && excelModel.getSheetIndex() < workbook.getNumberOfSheets()) {
            sheet = workbook.getSheetAt(excelModel.getSheetIndex());
        }
        if (sheet == null && !StringUtils.isEmpty(excelModel.getSheetName())) {
            sheet = workbook.getSheet(excelModel.getSheetName());
        }
        if (sheet == null) {
            log.warn("未能从工作簿中成功读取到sheet表格，请核对表格的参数信息 {}", JSON.toJSONString(excelModel));
        }

        return sheet;
    }

    /**
     * getLastCellNum is one past the last cell, and the loop includes it. The last getCell
     * therefore returns null, and findCellType returns null for it, as it does for any missing
     * cell in the row.
     */
    public static synchronized void findColumnTitle(Row row, ExcelModel excelModel) {
        Map<Integer, String> excelColumnTitleMap = excelModel.getExcelColumnTitleMap();
        if (excelColumnTitleMap == null) {
            excelColumnTitleMap = new LinkedHashMap<>();
        }

        for (int i = 0; i <= row.getLastCellNum(); i++) {
            Cell cell = row.getCell(i);
            findCellType(cell);
        }
    }

    /**
     * Codes are NUMERIC 0, STRING 1, FORMULA 2, BLANK 3, BOOLEAN 4, ERROR 5, and -1 for _NONE or
     * any other type. A null cell returns null rather than -1, so a missing cell differs from a
     * cell of unknown type.
     */
    public static synchronized Integer findCellType(Cell cell) {
        if (cell == null) {
            return null;
        }
        int type = -1;

        //单元格的类型
        CellType cellType = cell.getCellType();
        switch (cellType) {
            case _NONE:
                type = -1;
                break;
            case NUMERIC:
                type = 0;
                break;
            case STRING:
                type = 1;
                break;
            case FORMULA:
                type = 2;
                break;
            case BLANK:
                type = 3;
                break;
            case BOOLEAN:
                type = 4;
                break;
            case ERROR:
                type = 5;
                break;
            default:
                type = -1;
                break;
        }

        return type;
    }

    /**
     * cellType is expected to be a code from findCellValue's partner findCellType. Numbers come
     * back as Double, blanks as an empty string rather than null, booleans boxed, and errors as
     * the byte error code. Code -1 and any code outside 0 to 5 log the cell and return null.
     */
    public static synchronized Object findCellValue(Cell cell, Integer cellType) {
        if (cell == null || cellType == null) {
            return null;
        }

        Object value = null;
        switch (cellType) {
            case 0:
                value = cell.getNumericCellValue();
                break;
            case 1:
                value = cell.getStringCellValue();
                break;
            case 2:
                // indexOf gives -1 when an operator is absent, so each term is 0 unless that
                // operator appears. For "A1+B1", "+" is at 2, giving 3, so the cached number is
                // read. For "SUM(A1)" the sum is 0, or a cached result that is not a number, the
                // formula text is returned.
                int operatorPosSum = (cell.getCellFormula().indexOf("+") + 1) +
                        (cell.getCellFormula().indexOf("-") + 1) +
                        (cell.getCellFormula().indexOf("*") + 1) +
                        (cell.getCellFormula().indexOf("/") + 1);
                if (operatorPosSum > 0 && cell.getCachedFormulaResultType() == CellType.NUMERIC) {
                    value = cell.getNumericCellValue();
                } else {
                    value = cell.getCellFormula();
                }
                break;
            case 3:
                value = "";
                break;
            case 4:
                value = new Boolean(cell.getBooleanCellValue());
                break;
            case 5:
                value = new Byte(cell.getErrorCellValue());
                break;
            case -1:
                value = null;
                // POI addresses are zero-based, so 1 is added to report rows and columns the way a
                // spreadsheet user counts them.
                log.error("无法获取到单元格 {} 行 {} 列 中的内容，原因是该单元格的类型未知", cell.getAddress().getRow() + 1, cell.getAddress().getColumn() + 1);
                break;
            default:
                value = null;
                log.error("无法获取到单元格 {} 行 {} 列 中的内容，原因是该单元格的类型错误", cell.getAddress().getRow() + 1, cell.getAddress().getColumn() + 1);
        }

        return value;
    }

    public static synchronized <T> T findCellValue(Object value, Class<?> clazz) {


        return null;
    }


}
