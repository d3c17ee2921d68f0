/*
 * Starts the Spring Boot application, with auto-configuration and component scanning rooted at
 * this package.
 */
package com.github.zenlatec.cloud.framework.date;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DateApplication {
    public static void main(String[] args) {
        SpringApplication.run(DateApplication.class, args);
    }
}
