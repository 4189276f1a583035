/*
 * Starts a Spring Boot application after printing a banner line. It scans components and entities
 * under both com.ai.bss and com.ai.abc, but JPA repositories under com.ai.bss only, and enables
 * asynchronous method execution.
 */
package com.ai.bss.work.safety.service;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableAsync;

@EnableJpaRepositories(basePackages = "com.ai.bss")
@EntityScan(basePackages = {"com.ai.bss", "com.ai.abc"})
@ComponentScan(basePackages = {"com.ai.bss", "com.ai.abc"})
@EnableAsync
@SpringBootApplication
public class TestApp {
    public static void main(String[] args) throws Exception {
        System.out.println("*************************");

        SpringApplication.run(TestApp.class, args);
    }
}
