/*
 * Registers the NORMINV implementation in POI's static function table whenever the Spring context
 * is refreshed, so later formula evaluation in the same JVM uses it.
 */
package com.github.zenlatec.cloud.framework.excel.listener;

import com.github.zenlatec.cloud.framework.excel.register.RegisterFunction;

import org.apache.poi.ss.formula.eval.FunctionEval;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

/**
 * @description : 容器刷新后注册自定义 excel 公式函数
 */
@Component
public class Listener implements ApplicationListener<ContextRefreshedEvent> {

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        FunctionEval.registerFunction("NORMINV", new RegisterFunction());
    }
}
