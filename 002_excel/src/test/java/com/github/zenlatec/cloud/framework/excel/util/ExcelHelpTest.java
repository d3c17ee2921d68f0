/*
 * Builds small in-memory workbooks and reads them through ExcelHelp.readExcel into annotated
 * classes. The tests cover column mapping by title and by index, fixed-cell mapping into one
 * object, choice of sheet, and the raw value returned for each kind of cell. Each test builds a
 * fresh workbook, so no state is shared, and ExcelUtils is checked alongside for the same sheet
 * lookup and formula result.
 */
package com.github.zenlatec.cloud.framework.excel.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;

import com.github.zenlatec.cloud.framework.excel.annotation.ExcelColumn;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelSheet;
import com.github.zenlatec.cloud.framework.excel.annotation.ExcelSite;
import com.github.zenlatec.cloud.framework.excel.model.ExcelModel;

import lombok.Data;

public class ExcelHelpTest {

    @Data
    @ExcelSheet(name = "s1", titleStart = 1, titleLength = 2, ignoreRow = {4})
    public static class Person {
        @ExcelColumn(title = "name")
        private String name;
        @ExcelColumn(title = "age")
        private Integer age;
        @ExcelColumn(title = "vip")
        private Boolean vip;
        // Primitive double, so a blank cell yields 0.0 rather than null.
        @ExcelColumn(index = 3)
        private double score;
        @ExcelColumn(index = 4)
        private String phone;
    }

    @Data
    public static class Report {
        /**
         * With no sheet annotation and only fixed-cell fields, each field reads one cell at a
         * zero-based row and column, and the whole sheet yields a single object.
         */
        @ExcelSite(row = 0, col = 1)
        private String title;
        @ExcelSite(row = 2, col = 2)
        private Integer total;
        @ExcelSite(row = 5, col = 0)
        private String note;
    }

    @Data
    @ExcelSheet(index = 1)
    public static class SecondSheet {
        @ExcelColumn(index = 0)
        private String value;
    }

    /**
     * Without a sheet annotation, the tests expect the first sheet to be read.
     */
    @Data
    public static class FirstSheet {
        @ExcelColumn(title = "v")
        private String value;
    }

    /**
     * One sheet "s0", "s1", ... per array; null leaves no cell, "" a blank cell.
     */
    private static Workbook workbook(Object[][]... sheets) {
        // HSSFWorkbook builds the binary .xls format in memory.
        Workbook workbook = new HSSFWorkbook();
        for (int s = 0; s < sheets.length; s++) {
            Sheet sheet = workbook.createSheet("s" + s);
            for (int r = 0; r < sheets[s].length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < sheets[s][r].length; c++) {
                    Object value = sheets[s][r][c];
                    if (value == null) {
                        continue;
                    }
                    Cell cell = row.createCell(c);
                    // Every number is stored as a double, so 31 is read back as 31.0 and
                    // 13800138000L as 13800138000.0, which TypeCase turns back into "13800138000"
                    // for the phone field.
                    if (value instanceof Number) {
                        cell.setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Boolean) {
                        cell.setCellValue((Boolean) value);
                    } else if (!"".equals(value)) {
                        cell.setCellValue((String) value);
                    }
                }
            }
        }
        return workbook;
    }

    @Test
    void readsRowsByTitleAndIndexFromANamedSheet() throws Exception {
        // Sheet s0 also has a name title, so reading Wrong here would mean the wrong sheet was
        // chosen.
        Object[][] other = {{"name", "age"}, {"Wrong", 1}};
        // Row 0 sits above the titles; age and vip are found in the second title row; row 4 is
        // ignored; Ann has age as padded text, a blank score and a text phone.
        Object[][] data = {
                {"report"},
                {"name", "info", "info", "score"},
                {"", "age", "vip"},
                {"Tom", 31, true, 88.5, 13800138000L},
                {"Skipped", 1, false, 1, 1},
                {"Ann", " 29.0", false, "", "ann"}};
        List<Person> people = ExcelHelp.readExcel(workbook(other, data), Person.class);

        assertEquals(2, people.size());
        Person tom = people.get(0);
        assertEquals("Tom", tom.getName());
        assertEquals(31, tom.getAge());
        assertEquals(true, tom.getVip());
        assertEquals(88.5, tom.getScore());
        assertEquals("13800138000", tom.getPhone());
        Person ann = people.get(1);
        assertEquals("Ann", ann.getName());
        assertEquals(29, ann.getAge());
        assertEquals(false, ann.getVip());
        assertEquals(0.0, ann.getScore());
        assertEquals("ann", ann.getPhone());
    }

    @Test
    void readsFixedCellsIntoOneObject() throws Exception {
        // Row 1 exists without cells and row 2 has no cell in column 1, so only rows 0 and 2 hold
        // mapped values.
        Object[][] data = {{"title", "Q3"}, {}, {"total", null, 42}};
        List<Report> reports = ExcelHelp.readExcel(workbook(data), Report.class);

        assertEquals(1, reports.size());
        assertEquals("Q3", reports.get(0).getTitle());
        assertEquals(42, reports.get(0).getTotal());
        // row 5 is absent
        assertNull(reports.get(0).getNote());
        // a class with no mapped field reads nothing
        assertTrue(ExcelHelp.readExcel(workbook(data), Object.class).isEmpty());
    }

    @Test
    void choosesTheSheetByIndexOrTheFirst() throws Exception {
        Object[][] first = {{"v"}, {"first"}};
        Object[][] second = {{"v"}, {"second"}};

        // the default ignoreRow {0} skips the title row, so only the index mapping applies
        assertEquals("second", ExcelHelp.readExcel(workbook(first, second), SecondSheet.class).get(0).getValue());
        assertEquals("first", ExcelHelp.readExcel(workbook(first, second), FirstSheet.class).get(0).getValue());

        // Sheet index 2 points past the two sheets, and both lookups return null instead of
        // throwing.
        ExcelModel outOfRange = new ExcelModel();
        outOfRange.setSheetIndex(2);
        assertNull(ExcelHelp.findDataSheet(workbook(first, second), outOfRange));
        assertNull(ExcelUtils.findDataSheet(workbook(first, second), outOfRange));
    }

    @Test
    void findsTheValueOfEachCellKind() throws Exception {
        try (Workbook workbook = workbook(new Object[][] {{1.5, "text", "", true}})) {
            Row row = workbook.getSheetAt(0).getRow(0);
            // Plain cells: a numeric cell gives a Double, text a String, a blank cell "", a
            // boolean a Boolean, and a missing cell null.
            assertEquals(1.5, ExcelHelp.findCellValue(row.getCell(0)));
            assertEquals("text", ExcelHelp.findCellValue(row.getCell(1)));
            assertEquals("", ExcelHelp.findCellValue(row.getCell(2)));
            assertEquals(Boolean.TRUE, ExcelHelp.findCellValue(row.getCell(3)));
            assertNull(ExcelHelp.findCellValue(row.getCell(9)));

            Cell error = row.createCell(4);
            error.setCellErrorValue(FormulaError.DIV0.getCode());
            // An error cell gives its byte error code.
            assertEquals(FormulaError.DIV0.getCode(), ExcelHelp.findCellValue(error));

            Cell formula = row.createCell(5);
            formula.setCellFormula("A1*2");
            // Formulas are evaluated: A1 holds 1.5, so A1*2 gives 3.0, and a text result comes
            // back as a String.
            assertEquals(3.0, ExcelHelp.findCellValue(formula));
            formula.setCellFormula("\"a\"&\"b\"");
            assertEquals("ab", ExcelHelp.findCellValue(formula));
            // a boolean result falls through to the formula text
            formula.setCellFormula("A1-1>0");
            assertEquals("A1-1>0", ExcelHelp.findCellValue(formula));
            assertEquals("A1-1>0", ExcelUtils.findCellValue(formula, 2));
        }
    }
}
