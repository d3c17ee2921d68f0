package com.github.zenlatec.cloud.framework.excel.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * @description : 字段对应的 excel 单元格位置注解
 */
@Documented
@Component
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelSite {

    /**
     * 行索引，excel 中从第一行为0开始数起
     * @return 行索引
     */
    int row() default -1;

    /**
     * 列索引，excel中从 A列为0开始数起
     * @return 列索引
     */
    int col() default -1;

}
