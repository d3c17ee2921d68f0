package com.github.zenlatec.cloud.framework.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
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
            Cell cell = workbook.createSheet().createRow(0).createCell(0);
            cell.setCellFormula("NORMINV(0.975,0,1)");
            double value = workbook.getCreationHelper().createFormulaEvaluator().evaluate(cell).getNumberValue();
            assertEquals(1.959964, value, 1e-6);
        }
    }
}
