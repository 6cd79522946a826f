package com.talrovex.checkcode.client;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Component scan registers the fallback factory bean the Feign client names.
 */
@EnableFeignClients
@Configuration
@ComponentScan
public class ServerCheckCodeClientConfiguration {
}
