/*
 * Exercises the address table end to end: each test empties s_validate_url, adds rows through the
 * REST endpoint, then checks them through JDBC or through the list, update, delete, enable and
 * lookup endpoints, the service and the Feign client. add finds the new id by url, so urls must be
 * unique within a test. The tests show that listing filters by name prefix and pages, that
 * checked-urls and the client report only enabled rows, and that isContainUri and
 * getCheckCaptchaUrls ignore the enabled flag.
 */
package com.talrovex.checkcode;

import com.talrovex.checkcode.ato.ao.ContainUriReq;
import com.talrovex.checkcode.client.ServerCheckCodeClient;
import com.talrovex.checkcode.client.vo.CheckedUrl;
import com.talrovex.checkcode.service.CheckCodeService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

import static org.junit.jupiter.api.Assertions.*;

@ActiveProfiles("test")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ValidateUrlTest {

    @Autowired
    TestRestTemplate rest;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    CheckCodeService checkCodeService;

    @Autowired
    ServerCheckCodeClient client;

    @BeforeEach
    void clear() {
        // Runs before every test so that ids, totals and lists see only the rows that test added.
        jdbc.update("DELETE FROM s_validate_url");
    }

    /** 添加地址，返回其id */
    int add(String method, String url, String urlName, int enabled) {
        Map<String, Object> req = new HashMap<>();
        req.put("httpMethod", method);
        req.put("url", url);
        req.put("urlName", urlName);
        req.put("remark", "r");
        req.put("enabled", enabled);
        assertEquals(Boolean.TRUE, rest.postForObject("/validate/url/address", req, Boolean.class));
        // queryForObject needs exactly one matching row, so adding the same url twice would make
        // this throw.
        return jdbc.queryForObject("SELECT id FROM s_validate_url WHERE url = ?", Integer.class, url);
    }

    Map<String, Object> row(int id) {
        // Returns raw column names such as http_method and url_name, unlike the camelCase JSON of
        // the list.
        return jdbc.queryForMap("SELECT * FROM s_validate_url WHERE id = ?", id);
    }

    Map<?, ?> list(Integer page, Integer limit) {
        Map<String, Object> req = new HashMap<>();
        req.put("page", page);
        req.put("limit", limit);
        // Every list call filters on urlName "lo", which matches login, logout and lost but not
        // admin.
        req.put("urlName", "lo");
        return rest.postForObject("/validate/url/list", req, Map.class);
    }

    @Test
    void addStoresRow() {
        Map<String, Object> row = row(add("POST", "/api/login", "login", 1));
        assertEquals("POST", row.get("http_method"));
        assertEquals("login", row.get("url_name"));
        assertEquals("r", row.get("remark"));
        assertEquals(1, row.get("enabled"));
    }

    @Test
    void listPagesMatchesByNamePrefix() {
        int id = add("POST", "/api/login", "login", 1);
        add("GET", "/api/logout", "logout", 0);
        add("GET", "/api/lost", "lost", 1);
        add("GET", "/api/admin", "admin", 1);
        Map<?, ?> page = list(1, 2);
        // total counts all three matches, the disabled logout row included, though the page holds
        // only two.
        assertEquals(3, page.get("total"));
        List<?> rows = (List<?>) page.get("list");
        assertEquals(2, rows.size());
        Map<String, Object> first = new HashMap<>();
        first.put("id", id);
        first.put("httpMethod", "POST");
        first.put("url", "/api/login");
        first.put("urlName", "login");
        first.put("remark", "r");
        first.put("enabled", 1);
        // The first entry is the login row, with all of its fields under camelCase keys.
        assertEquals(first, rows.get(0));
        // Page 2 with limit 2 holds the single remaining match.
        assertEquals(1, ((List<?>) list(2, 2).get("list")).size());
        // 页码小于1取1，缺少数量取10
        Map<?, ?> fallback = list(0, null);
        // With the limit of 10 all three matches fit on one page.
        assertEquals(3, ((List<?>) fallback.get("list")).size());
        assertEquals(3, fallback.get("total"));
    }

    @Test
    void updateChangesUrlNameAndRemark() {
        int id = add("POST", "/api/login", "login", 1);
        Map<String, Object> req = new HashMap<>();
        req.put("id", id);
        req.put("url", "/api/signin");
        req.put("urlName", "signin");
        req.put("remark", "changed");
        // put returns nothing, so the result is checked by reading the row back.
        rest.put("/validate/url/address", req);
        Map<String, Object> row = row(id);
        assertEquals("/api/signin", row.get("url"));
        assertEquals("signin", row.get("url_name"));
        assertEquals("changed", row.get("remark"));
    }

    @Test
    void deleteRemovesRow() {
        int id = add("POST", "/api/login", "login", 1);
        add("GET", "/api/lost", "lost", 1);
        // A DELETE with a body needs exchange, since RestTemplate.delete sends no body.
        rest.exchange("/validate/url/address", HttpMethod.DELETE,
                new HttpEntity<>(Collections.singletonMap("id", id)), Boolean.class);
        assertEquals(Collections.singletonList("/api/lost"),
                jdbc.queryForList("SELECT url FROM s_validate_url", String.class));
    }

    @Test
    void enableChangerStoresOneOrZero() {
        int id = add("POST", "/api/login", "login", 0);
        // enabled=true stores 1, and leaving the parameter out stores 0.
        rest.postForObject("/validate/url/enable-changer?id={id}&enabled=true", null, Boolean.class, id);
        assertEquals(1, row(id).get("enabled"));
        rest.postForObject("/validate/url/enable-changer?id={id}", null, Boolean.class, id);
        assertEquals(0, row(id).get("enabled"));
    }

    @Test
    void checkedUrlsListsEnabledRowsOnly() {
        add("POST", "/api/login", "login", 1);
        add("GET", "/api/logout", "logout", 0);
        Map<String, String> login = new HashMap<>();
        login.put("url", "/api/login");
        login.put("method", "POST");
        // Only the enabled row appears, and its fields come back as url and method, not
        // httpMethod.
        assertEquals(Collections.singletonList(login), rest.getForObject("/validate/code/checked-urls", List.class));
    }

    @Test
    void clientCheckedUrlsOverFeign() {
        add("POST", "/api/login", "login", 1);
        List<CheckedUrl> urls = client.checkedUrls();
        assertEquals(1, urls.size());
        assertEquals("/api/login", urls.get(0).getUrl());
        assertEquals("POST", urls.get(0).getMethod());
    }

    @Test
    void isContainUriMatchesStoredPrefix() {
        add("POST", "/api/login", "login", 0);
        // A stored url that starts with the given uri counts as contained, even when its row is
        // disabled.
        assertTrue(checkCodeService.isContainUri(new ContainUriReq("/api/lo")));
        assertFalse(checkCodeService.isContainUri(new ContainUriReq("/other")));
    }

    @Test
    void getCheckCaptchaUrlsListsEveryRow() {
        add("POST", "/api/login", "login", 1);
        add("GET", "/api/logout", "logout", 0);
        // Unlike checked-urls, this lists disabled rows too, here in the order they were added.
        assertEquals(Arrays.asList("/api/login", "/api/logout"), checkCodeService.getCheckCaptchaUrls().getUrls());
    }
}
