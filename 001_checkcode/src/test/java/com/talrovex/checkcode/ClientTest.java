package com.talrovex.checkcode;

import com.talrovex.checkcode.client.ServerCheckCodeClient;
import com.talrovex.checkcode.client.vo.CheckCodeReq;
import com.talrovex.checkcode.client.vo.CheckedUrl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 客户端通过Feign调用运行中的服务
 */
@ActiveProfiles("test")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ClientTest {

    @Autowired
    ServerCheckCodeClient client;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    RedisTemplate<String, Object> redisTemplate;

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void checkCodeAnswersOverFeign() throws Exception {
        String uuid = (String) rest.postForObject("/validate/code/getCode", Collections.emptyMap(), Map.class).get("uuid");
        String word = redisTemplate.opsForValue().get(uuid).toString();
        assertTrue(client.checkCode(new CheckCodeReq(uuid, word)));
        uuid = (String) rest.postForObject("/validate/code/getCode", Collections.emptyMap(), Map.class).get("uuid");
        assertFalse(client.checkCode(new CheckCodeReq(uuid, word + "x")));
    }

    @Test
    void checkedUrlsOverFeign() {
        jdbc.update("DELETE FROM s_validate_url");
        jdbc.update("INSERT INTO s_validate_url (http_method, url, url_name, enabled) VALUES (?, ?, ?, ?)",
                "POST", "/api/login", "login", 1);
        List<CheckedUrl> urls = client.checkedUrls();
        assertEquals(1, urls.size());
        assertEquals("/api/login", urls.get(0).getUrl());
        assertEquals("POST", urls.get(0).getMethod());
    }
}
