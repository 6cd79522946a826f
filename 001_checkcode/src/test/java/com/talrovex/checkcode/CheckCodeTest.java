/*
 * Drives the captcha service end to end over HTTP on the configured port, reading each stored word
 * straight from Redis so a check can send the right answer. newCode fetches a fresh uuid, word
 * reads its stored text, and check posts the pair back. The tests show that a correct code passes
 * once, that a wrong guess also uses the code up, and that an unknown uuid fails with code 45000.
 * The Feign client is run against the same live service.
 */
package com.talrovex.checkcode;

import com.talrovex.checkcode.ato.ao.CodeReq;
import com.talrovex.checkcode.client.ServerCheckCodeClient;
import com.talrovex.checkcode.client.vo.CheckCodeReq;
import com.talrovex.checkcode.service.CheckCodeService;
import com.talrovex.security.consensus.net.ServerFeignException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.ActiveProfiles;

import static org.junit.jupiter.api.Assertions.*;

@ActiveProfiles("test")
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CheckCodeTest {

    @Autowired
    TestRestTemplate rest;

    @Autowired
    RedisTemplate<String, Object> redisTemplate;

    @Autowired
    CheckCodeService checkCodeService;

    @Autowired
    ServerCheckCodeClient client;

    static BufferedImage gif(byte[] bytes) throws IOException {
        assertEquals("GIF89a", new String(bytes, 0, 6));
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }

    /** 获取验证码，返回uuid */
    String newCode() {
        // Posts an empty JSON object, so no width is given; only the uuid is kept from the
        // response.
        return (String) rest.postForObject("/validate/code/getCode", Collections.emptyMap(), Map.class).get("uuid");
    }

    /** 服务存在Redis中的验证码 */
    String word(String uuid) {
        // The uuid is itself the Redis key; if nothing is stored under it, get returns null and
        // toString throws NullPointerException.
        return redisTemplate.opsForValue().get(uuid).toString();
    }

    static CodeReq codeReq(String uuid, String code) {
        CodeReq req = new CodeReq();
        req.setUuid(uuid);
        req.setCode(code);
        return req;
    }

    ResponseEntity<String> check(String uuid, String code) {
        return rest.postForEntity("/validate/code/checkCode", codeReq(uuid, code), String.class);
    }

    @Test
    void getCodeReturnsGifAndKeepsWord() throws IOException {
        Map<?, ?> res = rest.postForObject("/validate/code/getCode", Collections.singletonMap("width", 160), Map.class);
        // The image field is Base64 text; gif checks the GIF89a header before decoding it.
        BufferedImage image = gif(Base64.getDecoder().decode((String) res.get("image")));
        assertEquals(160, image.getWidth());
        // Only the width was sent, yet the height comes back as 40.
        assertEquals(40, image.getHeight());
        String uuid = (String) res.get("uuid");
        // The uuid must be 32 lowercase hex characters, since it is also read back as the Redis
        // key.
        assertTrue(uuid.matches("[0-9a-f]{32}"));
        assertNotNull(redisTemplate.opsForValue().get(uuid));
        long ttl = redisTemplate.getExpire(uuid, TimeUnit.MILLISECONDS);
        // The key should expire after about five minutes: at most 300000 ms left, and no more than
        // ten seconds gone.
        assertTrue(ttl > 290000 && ttl <= 300000, "ttl " + ttl);
    }

    @Test
    void newWritesGifBytes() throws IOException {
        // With no size in the path the width is 120, while /new/200 gives 200 by 50.
        assertEquals(120, gif(rest.getForObject("/validate/code/new", byte[].class)).getWidth());
        BufferedImage image = gif(rest.getForObject("/validate/code/new/200", byte[].class));
        assertEquals(200, image.getWidth());
        assertEquals(50, image.getHeight());
    }

    @Test
    void checkCodeIsTrueForTheWordOnce() {
        String uuid = newCode();
        String word = word(uuid);
        assertEquals("true", check(uuid, word).getBody());
        ResponseEntity<String> again = check(uuid, word);
        // A second check of the same uuid fails with HTTP 500 and the expiry message, so a correct
        // check removes the stored code.
        assertEquals(500, again.getStatusCodeValue());
        assertTrue(again.getBody().contains("验证码已过期"));
    }

    @Test
    void wrongCodeIsFalseAndUsesTheCodeUp() {
        String uuid = newCode();
        String word = word(uuid);
        assertEquals("false", check(uuid, word + "x").getBody());
        // Even a wrong guess removes the code, so the right word sent afterwards is reported as
        // expired.
        assertTrue(check(uuid, word).getBody().contains("验证码已过期"));
    }

    @Test
    void clientCheckCodeAnswersOverFeign() throws ServerFeignException {
        String uuid = newCode();
        assertTrue(client.checkCode(new CheckCodeReq(uuid, word(uuid))));
        uuid = newCode();
        assertFalse(client.checkCode(new CheckCodeReq(uuid, word(uuid) + "x")));
    }

    @Test
    void unknownUuidFailsWith45000() {
        // Called directly, the service throws ServerFeignException with code 45000, while over
        // HTTP the same case becomes a body with the expiry message.
        ServerFeignException e = assertThrows(ServerFeignException.class,
                () -> checkCodeService.checkCode(codeReq("nothing-stored", "abc")));
        assertEquals(45000, e.getCode());
        assertTrue(check("nothing-stored", "abc").getBody().contains("验证码已过期"));
    }
}
