/*
 * Starts the Spring Boot application; scanning this package and below picks up the listener that
 * registers NORMINV.
 */
package com.github.zenlatec.cloud.framework.excel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * @description : excel 解决方案
 */
@SpringBootApplication
public class ExcelApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExcelApplication.class, args);
    }

}
