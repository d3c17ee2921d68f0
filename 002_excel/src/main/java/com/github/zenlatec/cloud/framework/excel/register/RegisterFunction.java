/*
 * Evaluates NORMINV for POI's formula engine. Each argument is resolved against the formula's cell
 * and coerced to a number. The first three are then joined through their toString forms, and
 * extractMessageByRegular pulls the bracketed numbers back out as text. A commons-math
 * NormalDistribution built from the mean and deviation then inverts the probability. Resolution
 * errors come back as POI's error value, and invalid distribution inputs come back as #NUM!.
 */
package com.github.zenlatec.cloud.framework.excel.register;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.poi.ss.formula.eval.ErrorEval;
import org.apache.poi.ss.formula.eval.EvaluationException;
import org.apache.poi.ss.formula.eval.NumberEval;
import org.apache.poi.ss.formula.eval.OperandResolver;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.Function;

/**
 * @description : NORMINV 公式函数，按概率、均值、标准差求正态分布反函数
 */
public class RegisterFunction implements Function {


    @Override
    public ValueEval evaluate(ValueEval[] values, int srcRowIndex, int srcColumnIndex) {
        // Indexes 0 to 2 are read directly, so a call with fewer than three arguments fails here
        // before any coercion.
        System.out.println("args = " + values.toString());
        System.out.println("args[0] = " + values[0].toString());
        System.out.println("args[1] = " + values[1].toString());
        System.out.println("args[2] = " + values[2].toString());
        // 参数可以是数字或单元格引用，先取出各参数的数值；取不到数值时返回对应的错误值
        ValueEval[] args = new ValueEval[values.length];
        try {
            for (int i = 0; i < values.length; i++) {
                // getSingleValue reduces a reference to one cell relative to the formula's row and
                // column, and coerceValueToDouble turns it into a number; an error value or
                // unparsable text throws EvaluationException, which is caught below.
                args[i] = new NumberEval(OperandResolver.coerceValueToDouble(OperandResolver.getSingleValue(values[i], srcRowIndex, srcColumnIndex)));
            }
        } catch (EvaluationException e) {
            return e.getErrorEval();
        }
        // 各参数的 toString 形如 "...[值]"，拼接后取出方括号中的值
        String argsText = args[0].toString() + args[1].toString() + args[2].toString();
        List<String> list = extractMessageByRegular(argsText);

        // The order is probability, mean, standard deviation. A deviation of zero or less, or a
        // probability outside [0, 1], gives #NUM!. For example, 0.975 with mean 0 and deviation 1
        // gives about 1.96.
        try {
            NormalDistribution normalDistribution = new NormalDistribution(Double.valueOf(list.get(1)), Double.valueOf(list.get(2)));
            return new NumberEval(normalDistribution.inverseCumulativeProbability(Double.valueOf(list.get(0))));
        } catch (MathIllegalArgumentException e) {
            return ErrorEval.NUM_ERROR;
        }
    }


    /**
     * Returns the text inside each bracket pair in order, with the brackets removed; for
     * "a[1]b[2.5]" it returns ["1", "2.5"], and a string without brackets yields an empty list.
     */
    public static List<String> extractMessageByRegular(String msg) {
        System.out.println("msg = " + msg);
        List<String> list = new ArrayList<>();
        Pattern p = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher m = p.matcher(msg);
        while (m.find()) {
            System.out.println("m = " + m.group().substring(1, m.group().length() - 1));
            list.add(m.group().substring(1, m.group().length() - 1));
        }
        return list;
    }
}
