/*
 * Starts the Spring context built from DateApplication and passes when that context holds a bean
 * named dateApplication, the default name Spring gives that class.
 */
package com.github.zenlatec.cloud.framework.date;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = DateApplication.class)
class DateApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void startsItsContext() {
        assertTrue(context.containsBean("dateApplication"));
    }
}
