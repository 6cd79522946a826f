/*
 * Starts the Spring Boot application for the check-code service and registers it with service
 * discovery through @EnableDiscoveryClient.
 */
package com.talrovex.checkcode;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * 启动类
 *
 */
@EnableDiscoveryClient
@SpringBootApplication
public class ServerCheckcodeApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServerCheckcodeApplication.class, args);
    }

}
