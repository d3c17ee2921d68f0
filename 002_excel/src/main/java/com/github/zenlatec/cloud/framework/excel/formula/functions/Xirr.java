/*
 * Provides a POI formula Function that yields the number 1.1 on every call, whatever the arguments
 * or source cell.
 */
package com.github.zenlatec.cloud.framework.excel.formula.functions;

import org.apache.poi.ss.formula.eval.NumberEval;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.Function;

/**
 * @description : XIRR 公式函数，目前返回固定值
 */
public class Xirr implements Function {

    @Override
    public ValueEval evaluate(ValueEval[] values, int srcRowIndex, int srcColumnIndex) {
        return new NumberEval(1.1);
    }

}
