package com.github.zenlatec.cloud.framework.excel.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * @description : excel文件sheet注解
 */
@Documented
@Component
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelSheet {

    /**
     * sheet 名称，默认值""，与sheet的索引一起使用，都是用于描述 excel 文件中sheet位置
     * @return sheet 名称
     */
    String name() default "";

    /**
     * sheet 索引，默认值-1，用于描述 excel 文件中sheet位置
     * @return sheet 索引
     */
    int index() default -1;

    /**
     * title 行数长度
     * @return title 行数长度
     */
    int titleLength() default 1;

    /**
     * title 所在行数
     * @return title 所在行数
     */
    int titleStart() default 0;

    /**
     * 要忽略的行数
     * @return 行数
     */
    int[] ignoreRow() default {0};

}
