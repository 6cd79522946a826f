/*
 * Starts a Spring Boot context with the Feign client configuration imported, prints the list of
 * checked URLs, then checks one code and prints the result.
 */
package com.talrovex.checkcode.example;

import com.talrovex.checkcode.client.ServerCheckCodeClient;
import com.talrovex.checkcode.client.ServerCheckCodeClientConfiguration;
import com.talrovex.checkcode.client.vo.CheckCodeReq;
import com.talrovex.security.consensus.net.ServerFeignException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;

/**
 * 客户端示例：调用本机的验证码服务，参数为 uuid 和 验证码
 */
@SpringBootApplication
@Import(ServerCheckCodeClientConfiguration.class)
public class CheckCodeClientExample {

    public static void main(String[] args) throws ServerFeignException {
        // try-with-resources closes the context after both calls, so the program ends once they
        // are done.
        try (ConfigurableApplicationContext context = SpringApplication.run(CheckCodeClientExample.class, args)) {
            ServerCheckCodeClient client = context.getBean(ServerCheckCodeClient.class);
            System.out.println("checkedUrls: " + client.checkedUrls());
            // args[0] is the uuid and args[1] the typed code; with fewer than two arguments this
            // throws ArrayIndexOutOfBoundsException.
            System.out.println("checkCode: " + client.checkCode(new CheckCodeReq(args[0], args[1])));
        }
    }

}
