package com.github.zenlatec.cloud.framework.excel.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * @description : 字段对应的 excel 列注解
 */
@Documented
@Component
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelColumn {

    /**
     * 列标题，默认值""，表示未指定；多行标题时与标题行中以","拆分后的任一标题匹配
     * @return 列标题
     */
    String title() default "";

    /**
     * 列索引，默认值-1，表示未指定，excel中从 A列为0开始数起；大于-1时优先于列标题
     * @return 列索引
     */
    int index() default -1;

}
