package com.github.zenlatec.cloud.framework.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The only Spring context of this module: Listener registers NORMINV in POI's static function
 * table, and a second registration would throw.
 */
@SpringBootTest(classes = ExcelApplication.class)
class ExcelApplicationTest {

    @Test
    void startsAndRegistersNorminv() throws Exception {
        try (Workbook workbook = new HSSFWorkbook()) {
            Row row = workbook.createSheet().createRow(0);
            row.createCell(0).setCellFormula("NORMINV(0.975,0,1)");
            row.createCell(1).setCellFormula("NORMINV(C1,D1,E1)");
            row.createCell(2).setCellValue(0.975);
            row.createCell(3).setCellValue(0);
            row.createCell(4).setCellValue(1);
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            assertEquals(1.959964, evaluator.evaluate(row.getCell(0)).getNumberValue(), 1e-6);
            // cell references, the usual spreadsheet form
            assertEquals(1.959964, evaluator.evaluate(row.getCell(1)).getNumberValue(), 1e-6);
        }
    }
}
