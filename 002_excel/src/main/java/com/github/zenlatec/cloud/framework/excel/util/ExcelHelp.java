/*
 * Reads the rows of one sheet of an Apache POI workbook into objects of an annotated class, using
 * reflection. readExcel first fills a fresh ExcelModel from the class's ExcelSheet, ExcelColumn
 * and ExcelSite annotations, then picks the sheet with findDataSheet. When columns are mapped by
 * title or index, rows from titleStart on are scanned: the first titleLength rows build the
 * column-title map, and each later row becomes one object through findRowData. Otherwise the
 * cell-site map fills a single object through setProperty. Cell values go from findCellValue
 * through TypeCase.Cast into setters found by name, and every method is static synchronized, so
 * all calls serialize on the ExcelHelp class lock.
 */
package com.github.zenlatec.cloud.framework.excel.util;

import com.alibaba.fastjson.JSON;
import com.github.zenlatec.cloud.framework.core.help.TypeCase;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelColumn;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelSheet;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelSite;
import com.github.zenlatec.cloud.framework.excel.model.ExcelModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Holds only static helpers; the private constructor below keeps it from being instantiated.
 */
public class ExcelHelp {

    private final static Logger log = LoggerFactory.getLogger(ExcelHelp.class);

    /**
     * 不对外部提供创建实例的方法
     */
    private ExcelHelp() {
    }

    /**
     * 根据属性对象类中的注解，获取表格数据的属性信息并设定部分值，如果信息不全则无法继续读取
     *
     * @param clazz      获取解析数据的对象类型
     * @param excelModel 存储与表格相关属性的对象
     */
    public static synchronized void findSheetProperty(Class<?> clazz, ExcelModel excelModel) {

        // These defaults apply when the class has no ExcelSheet annotation: one title row at row
        // 0, so data starts at row 1.
        String sheetName = "";              //表单的名字
        Integer sheetIndex = -1;       //表单的索引位置
        Integer sheetTitleLength = 1;       //表单内容与查询的标题行的距离
        Integer titleStart = 0;          //表单的标题起始行

        // Stays null without the annotation, so the model's ignoreRow list is then never set.
        int[] ignoreRow = null;             //指定的不需要解析的行列表

        boolean excelSheetAnnotation = clazz.isAnnotationPresent(ExcelSheet.class);
        if (excelSheetAnnotation) {         //判断类中是否有注解ExcelSheet

            ExcelSheet excelSheet = clazz.getAnnotation(ExcelSheet.class);
            sheetName = excelSheet.name();
            sheetIndex = excelSheet.index();
            sheetTitleLength = excelSheet.titleLength();
            titleStart = excelSheet.titleStart();
            ignoreRow = excelSheet.ignoreRow();

            // Only one locator is used afterwards. For example, index 2 with name "Data" clears
            // the name and uses sheet 2; index -1 with an empty name falls back to sheet 0; index
            // -1 with name "Data" sets the index to null so findDataSheet looks the sheet up by
            // name.
            if (sheetIndex != null && sheetIndex > -1) {
                //如果表单索引已被指定，则在后续的过程中优先使用索引作为表单的定位
                sheetName = null;
            } else if (StringUtils.isEmpty(sheetName)) {
                //如果表单名称不明确，则默认使用第一个表单
                sheetIndex = 0;
            } else {
                //如果指定了表单的名称，则在后续的过程中优先使用名称作为表单的定位
                sheetIndex = null;
            }
        } else {
            // With no annotation, the first sheet is read with the defaults set above.
            sheetIndex = 0;
        }

        excelModel.setSheetName(sheetName);
        excelModel.setSheetIndex(sheetIndex);
        excelModel.setTitleLength(sheetTitleLength);
        excelModel.setTitleStart(titleStart);

        // ArrayUtils.toObject boxes the int[] into Integer[], so readExcel's contains(i) compares
        // boxed row numbers. An empty array leaves ignoreRow unset.
        if (ignoreRow != null && ignoreRow.length > 0) {
            excelModel.setIgnoreRow(Arrays.asList(ArrayUtils.toObject(ignoreRow)));
        }
    }

    /**
     * 根据属性对象类中的注解，获取对象字段的属性信息并设定部分值，如果信息不全则无法继续匹配数据
     *
     * @param clazz      获取解析数据的对象类型
     * @param excelModel 存储与表格相关属性的对象
     */
    public static synchronized void findModelProperty(Class<?> clazz, ExcelModel excelModel) {

        // Each value is a comma-joined list of field names, so several fields can share one column
        // title, column index or cell.
        Map<String, String> modelColumnTitleMap = new LinkedHashMap<String, String>();           //属性与列标题的映射
        Map<String, String> modelCellSiteMap = new LinkedHashMap<String, String>();             //属性与单元格坐标的映射
        Map<Integer, String> modelColumnIndexMap = new LinkedHashMap<Integer, String>();        //属性与列索引的映射
        Map<String, Class<?>> modelPropertyTypeMap = new LinkedHashMap<String, Class<?>>();     //属性与数据类型的映射

        //通过反射机制获取对象属性的所有字段
        Field[] fields = clazz.getDeclaredFields();
        // getDeclaredFields returns only fields declared on this class, not inherited ones, so
        // superclass fields are never mapped.
        for (Field field : fields) {

            String fieldName = field.getName();                 //获取字段对应的属性名称，如name
            if (StringUtils.isEmpty(fieldName) || "null".equals(fieldName)) {
                //避免获取到类中与业务无关的属性参数
                continue;
            }
            Class<?> fieldType = field.getType();               //获取字段对应的属性类型，如String

            boolean excelColumnAnnotation = field.isAnnotationPresent(ExcelColumn.class);
            if (excelColumnAnnotation) {     //判断类中是否有注解ExcelColumn

                ExcelColumn excelColumn = field.getAnnotation(ExcelColumn.class);
                String fieldTitle = excelColumn.title();         //获取字段对应的列标题，如第一列
                Integer fieldIndex = excelColumn.index();   //获取字段对应的列索引，如0

                // An index beats a title: a field with index 3 and title "Name" goes only into the
                // index map. If fields a and b both use index 3, the entry becomes "a,b".
                if (fieldIndex != null && fieldIndex > -1) {
                    //若列索引被明确的设定，则优先通过该索引来获取对应的属性，即列索引优先于列标题
                    String fieldNames = modelColumnIndexMap.get(fieldIndex);
                    if (StringUtils.isEmpty(fieldNames)) {
                        fieldNames = fieldName;
                    } else {
                        fieldNames = fieldNames + "," + fieldName;
                    }
                    modelColumnIndexMap.put(fieldIndex, fieldNames);
                } else if (!StringUtils.isEmpty(fieldTitle)) {
                    //若指定了列标题，才有机会去提取对应的属性。
                    String fieldNames = modelColumnTitleMap.get(fieldTitle);
                    if (StringUtils.isEmpty(fieldNames)) {
                        fieldNames = fieldName;
                    } else {
                        fieldNames = fieldNames + "," + fieldName;
                    }
                    modelColumnTitleMap.put(fieldTitle, fieldNames);
                }
            }

            boolean excelSiteAnnotation = field.isAnnotationPresent(ExcelSite.class);
            if (excelSiteAnnotation) {
                //如果类的属性被设定到指定的单元格中，则必须输入单元格的所在行列
                ExcelSite excelSite = field.getAnnotation(ExcelSite.class);
                Integer fieldCellRow = excelSite.row();              //获取字段对应的单元格位置，如第10行
                Integer fieldCellCol = excelSite.col();              //获取字段对应的单元格位置，如G列

                // The key is "row,col" with zero-based indexes, for example row 9 and col 6 give
                // "9,6". findRowData and setProperty build or split keys in this exact format.
                if (fieldCellRow != null && fieldCellRow > -1
                        && fieldCellCol != null && fieldCellCol > -1) {
                    //如果指定了单元格的位置，则还需要同时指定行与列，因为一个单元格有可能同时对应着两个属性的值。正常来说，普通的表格不会如此设计。
                    String fieldNames = modelCellSiteMap.get(fieldCellRow + "," + fieldCellCol);
                    if (StringUtils.isEmpty(fieldNames)) {
                        fieldNames = fieldName;
                    } else {
                        fieldNames = fieldNames + "," + fieldName;
                    }
                    modelCellSiteMap.put(fieldCellRow + "," + fieldCellCol, fieldNames);
                }

                modelPropertyTypeMap.put(fieldName, fieldType);
            }

            // Records the type of every declared field that passes the name check, annotated or
            // not. The setter lookup later uses it as the exact parameter type.
            modelPropertyTypeMap.put(fieldName, fieldType);
        }

        // These maps are built fresh on each call and replace whatever the model held before.
        excelModel.setModelColumnTitleMap(modelColumnTitleMap);
        excelModel.setModelColumnIndexMap(modelColumnIndexMap);
        excelModel.setModelPropertyTypeMap(modelPropertyTypeMap);
        excelModel.setModelCellSiteMap(modelCellSiteMap);
    }

    /**
     * 解析Excel文件中需要被读取的数据表单，先根据索引获取、如果查询不到数据在使用表单名称作为获取条件
     *
     * @param workbook   Excel文件对应的工作簿对象
     * @param excelModel 存储与表格相关属性的对象
     * @return 需要读取数据的表单
     */
    public static synchronized Sheet findDataSheet(Workbook workbook, ExcelModel excelModel) {

        // Returns null when the model is null or no sheet matches, so callers must check the
        // result.
        Sheet sheet = null;
        if (excelModel == null) {
            log.error("读取Workbook失败，原因是ExcelModel为空");
            return sheet;
        }

        // The index is tried first. A name is used only when no sheet was found by index, for
        // example when the index is null or past the last sheet.
        if (excelModel.getSheetIndex() != null && excelModel.getSheetIndex() > -1 && excelModel.getSheetIndex() < workbook.getNumberOfSheets()) {
            //首先通过工作簿的索引获取表单
            sheet = workbook.getSheetAt(excelModel.getSheetIndex());
        }

        // Workbook.getSheet returns null when no sheet has that name, which leads to the warning
        // below.
        if (sheet == null && !StringUtils.isEmpty(excelModel.getSheetName())) {
            //其次通过工作簿的名称获取表单，由于存在索引与名称同时被设定，所以索引会优先
            sheet = workbook.getSheet(excelModel.getSheetName());
        }

        if (sheet == null) {
            // The whole model is serialized with fastjson so the log shows the locator values that
            // failed.
            log.warn("未能从工作簿中成功读取到sheet表格，请核对表格的参数信息 {}", JSON.toJSONString(excelModel));
        }
        return sheet;
    }

    /**
     * 通过解析Excel表格的标题行，从 列索引 与 列标题 两个维度建立索引关系
     *
     * @param row        Excel表格标题行所在的行
     * @param excelModel 存储与表格相关属性的对象
     */
    public static synchronized void findColumnTitle(Row row, ExcelModel excelModel) {

        // The existing map is reused so that several title rows build up per column. For a two-row
        // header where column 2 reads "Price" and then "USD", the entry becomes "Price,USD".
        Map<Integer, String> excelColumnTitleMap = excelModel.getExcelColumnTitleMap();
        if (excelColumnTitleMap == null) {
            excelColumnTitleMap = new LinkedHashMap<Integer, String>();
        }

        //通过循环的方式遍历所有的单元格标题，因为有些表格在同一标题行中，一个单元格会与多个属性值进行关联
        for (int i = 0; i <= row.getLastCellNum(); i++) {
            Cell cell = row.getCell(i);
            String columnTitle = excelColumnTitleMap.get(i);
            if (StringUtils.isEmpty(columnTitle)) {
                // A missing cell gives the text "null" through string concatenation. A numeric
                // header 5 comes back as the Double 5.0 and is stored as "5.0", so an ExcelColumn
                // title must match that exact text.
                columnTitle = findCellValue(cell) + "";
            } else {
                columnTitle = columnTitle + "," + findCellValue(cell);
            }
            excelColumnTitleMap.put(i, columnTitle);
        }

        excelModel.setExcelColumnTitleMap(excelColumnTitleMap);
    }

    /**
     * 解析Excel文件每一行的数据，并把目标保存到属性对象类中
     *
     * @param row        Excel表格的数据，由单元格对象组成
     * @param excelModel 存储与表格相关属性的对象
     * @param clazz      解析后存放数据的目标对象
     * @param <T>        目标对象的泛型类型
     * @return 目标对象
     */
    public static synchronized <T> T findRowData(Row row, ExcelModel excelModel, Class<T> clazz)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

        // Needs an accessible no-argument constructor; any reflection exception propagates out of
        // readExcel.
        T t = clazz.newInstance();

        // Can be null when no title row was read, for example when titleLength is 0; that case is
        // checked in the loop.
        Map<Integer, String> excelColumnTitleMap = excelModel.getExcelColumnTitleMap();          //列索引 与 列标题的映射

        Map<String, String> modelCellSiteMap = excelModel.getModelCellSiteMap();                //属性与单元格坐标的映射
        Map<String, String> modelColumnTitleMap = excelModel.getModelColumnTitleMap();          //属性与列标题的映射
        Map<Integer, String> modelColumnIndexMap = excelModel.getModelColumnIndexMap();         //属性与列索引的映射
        Map<String, Class<?>> modelPropertyTypeMap = excelModel.getModelPropertyTypeMap();      //属性与数据类型的映射

        //由于存在一个单元格为表格多列的说明，所以在处理属性与单元格对应的时候，需要遍历所有的单元格
        for (int i = 0; i <= row.getLastCellNum(); i++) {		//cellNum在开头的时候从仅仅从0计数，在结尾的时候才计入总数，所以可以由此结论得到(row.getLastCellNum() + 1)的结果。
            Cell cell = row.getCell(i);
            Object cellValue = findCellValue(cell);               //获取某个单元格的内容
            String propertyNames = null;

            //字段路径法：根据字段所对应的列标题，找到字段与内容的映射关系
            String excelTitle = excelColumnTitleMap == null ? null : excelColumnTitleMap.get(i);
            if (!StringUtils.isEmpty(excelTitle)) {
                //基于效率考虑，当单元格≤列表题时，不能判定字段属性与单元格一一对应
                String[] titles = excelTitle.split(",");
                for (String title : titles) {
                    propertyNames = modelColumnTitleMap.get(title);
                    setPropertyValue(t, propertyNames, modelPropertyTypeMap, cellValue);
                }
            }

            //字段路径法：根据字段所对应的列索引，找到字段与内容的映射关系
            propertyNames = modelColumnIndexMap.get(i);
            setPropertyValue(t, propertyNames, modelPropertyTypeMap, cellValue);

            //单元格路径法：根据字段所对应的单元格位置，找到字段与内容的映射关系
            String cellSite = modelCellSiteMap.get(row.getRowNum() + "," + i);
            if (!StringUtils.isEmpty(cellSite)) {
                propertyNames = modelCellSiteMap.get(row.getRowNum() + "," + i);
                setPropertyValue(t, propertyNames, modelPropertyTypeMap, cellValue);
            }
        }

        return t;
    }

    /**
     * 根据目标对象的类型，解析保存在Excel文件中的数据，并以指定的对象类型集合返回
     *
     * @param clazz 目标对象的类型
     * @param <T>   目标对象的泛型类型
     * @return 目标对象的集合
     */
    public static synchronized <T> List<T> readExcel(Workbook wb, Class<T> clazz)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, IOException {

        // A new model for each call keeps title maps from an earlier read out of this one.
        ExcelModel excelModel = new ExcelModel();
        findSheetProperty(clazz, excelModel);           //根据属性对象类中的注解，获取表格数据的属性信息
        findModelProperty(clazz, excelModel);           //根据属性对象类中的注解，获取对象字段的属性信息

        System.out.println(excelModel);

        List<T> dataList = new LinkedList<T>();
        Sheet sheet = findDataSheet(wb, excelModel);             //获取需要读取数据的表单
        // The workbook is closed on both normal exits, so the caller cannot use wb after readExcel
        // returns.
        if (sheet == null) {
            //没有找到表单时没有可读取的数据，返回空的集合
            wb.close();
            return dataList;
        }

        // Column mapping takes precedence. If a class has both column and site annotations, the
        // site-only branch below is not taken.
        if ((excelModel.getModelColumnTitleMap() != null && excelModel.getModelColumnTitleMap().size() != 0) ||
                (excelModel.getModelColumnIndexMap() != null && excelModel.getModelColumnIndexMap().size() != 0)
                ) {
            //可以通过列标题或者列索引至少其中一种有效，确实下属性与字段之间的关联关系

            for (int i = 0; i <= sheet.getLastRowNum(); i++) {    //getLastRowNum start by 0

                //针对每一行的处理，应该以结构的思维设计解析的过程。
                //同时，Excel文件的结构也是按照数据表格的样式进行设计
                //首先，一个表格通常会被创建在一个表单（Sheet）中。
                //其次，在表单中会有一行、或者几行作为该表格的标题行。
                //标题行下方就是该表单的数据（Data）部分。
                //根据表单的上述解构，读取和解析Excel表格的步骤为：
                //第一步，根据工作簿对象找到需要被解析的表单
                //第二步，遍历表单中的行，找到标题行所在的位置。可以通过指定标题行的位置，或者标题快的长度，或者标题行的位置与长度共同来判了标题行
                //第三步，遍历表单中的行，列处于标题行范围之下。这就是本步骤要处理的东西

                if (i < excelModel.getTitleStart()) {
                    //如果表格存在行范围说明
                    continue;
                }

                // ignoreRow holds absolute 0-based sheet row numbers, compared directly with i. An
                // ignored row inside the title range is not used as a title.
                if (excelModel.getIgnoreRow() != null && !excelModel.getIgnoreRow().isEmpty() && excelModel.getIgnoreRow().contains(i)) {
                    //如果该表格的某一行需要被忽略了
                    continue;
                }

                // Sheet.getRow returns null for rows that were never created; they are skipped but
                // still take up their position.
                Row row = sheet.getRow(i);
                if (row == null) {
                    //空行没有可解析的单元格
                    continue;
                }
                // For example, with titleStart 2 and titleLength 1, rows 0 and 1 are skipped, row
                // 2 supplies titles and rows 3 onward become objects. With titleLength 0, no
                // titles are read and only index mapping applies.
                if (i < excelModel.getTitleStart() + excelModel.getTitleLength()) {
                    //第一步先将列索引与列标题都解析成为可以访问的映射集合
                    findColumnTitle(row, excelModel);
                    continue;
                }

                // Each non-null data row adds one object, even when all its cells are blank.
                dataList.add(findRowData(row, excelModel, clazz));
            }
        //非标准的Excel表格设计被分散到两个逻辑中，即把需要被读取的属性与具体的单元格放在一起
        } else if ((excelModel.getModelCellSiteMap() != null && excelModel.getModelCellSiteMap().size() != 0)
                ) {
            // In site-only mode the whole sheet yields exactly one object, filled from fixed
            // cells.
            T t = clazz.newInstance();
            setProperty(t, excelModel, sheet);
            dataList.add(t);
        } else {
            //如果两种方式都没有解析出来数据，日志输出提示信息
            log.warn("提取Excel异常，没有从属性对象中获取到任何有效的坐标位置");
        }

        wb.close();
        return dataList;
    }

    /**
     * Turns each "row,col" key back into two integers and fills the target from that cell. Keys
     * that do not split into exactly two parts are skipped. Keys built by findModelProperty always
     * hold two non-negative integers.
     */
    public static synchronized void setProperty(Object target, ExcelModel excelModel, Sheet sheet)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        Map<String, String> modelCellSiteMap = excelModel.getModelCellSiteMap();
        for (Map.Entry<String, String> entry : modelCellSiteMap.entrySet()) {
            String cellSite = entry.getKey();
            String property = entry.getValue();

            //将String的坐标位置拆分为行与列的索引值
            if (StringUtils.isEmpty(cellSite) || cellSite.split(",").length != 2) {
                continue;
            }

            int cellSiteRow = Integer.valueOf(cellSite.split(",")[0]);
            int cellSiteCol = Integer.valueOf(cellSite.split(",")[1]);

            // The value is read from the sheet by coordinates, so it does not depend on title rows
            // or row scanning.
            setPropertyValue(target, cellSiteRow, cellSiteCol, excelModel, sheet);
        }
    }

    public static synchronized void setPropertyValue(Object target, int cellSiteRow, int cellSiteCol, ExcelModel excelModel, Sheet sheet)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        //除了字段与单元格坐标位置的映射集合，剩下的另外两个参数都可能为空，有可能是列索引为空、也有可能为表格的非标准使用方法
        Row cellSiteRowData = sheet.getRow(cellSiteRow);
        Object cellValue = findCellValue(cellSiteRowData == null ? null : cellSiteRowData.getCell(cellSiteCol));
        Map<String, String> modelCellSiteMap = excelModel.getModelCellSiteMap();
        Map<Integer, String> modelColumnIndexMap = excelModel.getModelColumnIndexMap();
        Map<String, Class<?>> modelPropertyTypeMap = excelModel.getModelPropertyTypeMap();

        // Only the cell-site branch assigns values. When called from setProperty the key always
        // exists, because it came from this same map.
        if (modelCellSiteMap == null) {
            //由于一些异常的情况，导致字段属性的集合为null
            return;
        } else if (!StringUtils.isEmpty(modelCellSiteMap.get(cellSiteRow + "," + cellSiteCol))) {
            //单元格路径法：根据字段所对应的单元格位置，找到字段与内容的映射关系
            String propertyNames = modelCellSiteMap.get(cellSiteRow + "," + cellSiteCol);
            setPropertyValue(target, propertyNames, modelPropertyTypeMap, cellValue);
        } else if (!StringUtils.isEmpty(modelColumnIndexMap.get(cellSiteCol))) {
            //字段路径法：根据字段所对应的列索引，找到字段与内容的映射关系
        }
    }

    /**
     * propertyNames is the comma-joined list from the model maps; each name is resolved to its
     * recorded type and public setter. A missing setter throws NoSuchMethodException, which stops
     * the whole read.
     */
    public static synchronized void setPropertyValue(Object target, String propertyNames, Map<String, Class<?>> modelPropertyTypeMap, Object cellValue)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        if (!StringUtils.isEmpty(propertyNames)) {
            String[] propertyNameList = propertyNames.split(",");
            for (String propertyName : propertyNameList) {
                Class<?> propertyType = modelPropertyTypeMap.get(propertyName);
                Method method = getPropertyMethod(target, propertyName, propertyType);
                setPropertyValue(target, method, cellValue, propertyType);
            }
        }
    }

    public static synchronized void setPropertyValue(Object target, Method method, Object targetValue, Class<?> targetType) throws InvocationTargetException, IllegalAccessException {
        // The raw cell value, which is a Double, String, Boolean, Byte or null, goes through
        // TypeCase.Cast with the field's declared type before the setter is invoked.
        method.invoke(target, TypeCase.Cast(targetType, targetValue));
    }

    /**
     * Builds the JavaBean setter name, so "userName" becomes "setUserName". getMethod finds only
     * public methods, inherited ones included, whose single parameter type exactly matches the
     * field type.
     */
    public static synchronized Method getPropertyMethod(Object target, String targetName, Class<?> targetType) throws NoSuchMethodException {
        StringBuffer sb = new StringBuffer();
        sb.append("set");
        sb.append(targetName.substring(0, 1).toUpperCase());
        sb.append(targetName.substring(1));

        return target.getClass().getMethod(sb.toString(), targetType);
    }

    /**
     * 通过具体的单元格对象获取内部的值
     *
     * @param cell 需要解析的单元格对象
     * @return 决定性的内容与方法关联（参考JDK的多态机制），通用性介于直接toString与自行判定类型
     */
    public static synchronized Object findCellValue(Cell cell) {

        // Missing cells give null, unlike blank cells, which give an empty string.
        if (cell == null) {
            return null;
        }

        // Converts the POI CellType into an integer code that the two-argument overload switches
        // on.
        Integer cellType = findCellType(cell);
        return findCellValue(cell, cellType);
    }

    //判定单元格的类型，直接使用cell.getCellType()实际会返回枚举类中的常量，并且是CellType中定义的常量
    public static synchronized Integer findCellType(Cell cell) {

        if (cell == null) {
            return null;
        }

        int type = -1;                      //单元格的类型
        CellType cellType = cell.getCellType();
        // These codes must stay in step with the cases in findCellValue(Cell, Integer); changing
        // one requires changing the other.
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

    public static synchronized Object findCellValue(Cell cell, Integer cellType) {
        if (cell == null || cellType == null) {
            //单元格为空、或者未知类型均无法提取内容
            return null;
        }

        Object value = null;                //单元格的内容
        switch (cellType) {
            case 0:
                // Numeric cells always come back as a Double, so a cell showing 42 yields 42.0.
                // Date-formatted cells are numeric in POI and arrive as their serial number.
                value = cell.getNumericCellValue();
                break;
            case 1:
                value = cell.getStringCellValue();
                break;
            case 2:
                // A new evaluator is created for each formula cell. evaluateFormulaCell stores the
                // computed result but leaves the cell typed as FORMULA, so the getters below read
                // that cached result.
                FormulaEvaluator formulaEvaluator = cell.getSheet().getWorkbook().getCreationHelper().createFormulaEvaluator();
                formulaEvaluator.evaluateFormulaCell(cell);
                try {
                    // A string result makes the numeric getter throw, and the string getter then
                    // reads it. Boolean or error results make both getters throw, and the formula
                    // text is returned instead.
                    value = cell.getNumericCellValue();
                } catch (Exception e) {
                    try {
                        value = cell.getStringCellValue();
                    } catch (Exception ex) {
                        value = cell.getCellFormula();
                    }
                }
                break;
            case 3:
                // Blank cells give an empty string, so string setters receive "" rather than null.
                value = "";
                break;
            case 4:
                value = new Boolean(cell.getBooleanCellValue());
                break;
            case 5:
                // The raw POI error code is returned as a Byte rather than the text shown in the
                // cell.
                value = new Byte(cell.getErrorCellValue());
                break;
            case -1:
                value = null;
                // Row and column are logged 1-based so they match what a user sees in a
                // spreadsheet program.
                log.error("无法获取到单元格 {} 行 {} 列 中的内容，原因是该单元格的类型未知", cell.getAddress().getRow() + 1, cell.getAddress().getColumn() + 1);
                break;
            default:
                value = null;
                log.error("无法获取到单元格 {} 行 {} 列 中的内容，原因是该单元格的类型错误", cell.getAddress().getRow() + 1, cell.getAddress().getColumn() + 1);
                break;
        }
        return value;
    }

    /**
     * 通过制定的类型获取对应的内容
     *
     * @param value     需要解析值
     * @param clazz     解析后的类型
     * @param <T>       值类型的泛型
     * @return 目前总是返回null
     *
     */
    public static synchronized <T> T findCellValue(Object value, Class<?> clazz) {

        return null;
    }
}
