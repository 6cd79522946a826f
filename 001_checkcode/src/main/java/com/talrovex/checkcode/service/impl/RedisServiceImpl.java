/*
 * Keeps captcha answers in Redis with an expiry and lets each one be checked once. setKeyValue
 * writes the answer under its key with timeout milliseconds to live. check reads the value,
 * deletes it and then compares, throwing ServerFeignException when the key is absent or another
 * check removed it first. The class also declares a RedisTemplate bean with string keys and
 * JDK-serialized values.
 */
package com.talrovex.checkcode.service.impl;

import com.talrovex.checkcode.service.RedisService;
import com.talrovex.security.consensus.net.ServerFeignException;

import java.util.concurrent.TimeUnit;

import lombok.Data;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Service;

/**
 * timeout is bound from the talrovex.security.captcha properties.
 */
@Service
@Data
@ConfigurationProperties("talrovex.security.captcha")
public class RedisServiceImpl implements RedisService{
    @Autowired
    private RedisTemplate redisTemplate;

    /**
     * Bound from configuration and read as milliseconds, so 60000 keeps an answer for one minute.
     */
    private Long timeout;

    /**
     * Declared static so Spring can create the template without first building this service, which
     * itself needs a RedisTemplate injected.
     */
    @Bean
    public static RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory redisConnectionFactory) {
        RedisTemplate<String, Object> redisTemplate = new RedisTemplate();
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setHashKeySerializer(new StringRedisSerializer());
        redisTemplate.setHashValueSerializer(new JdkSerializationRedisSerializer());
        redisTemplate.setValueSerializer(new JdkSerializationRedisSerializer());
        redisTemplate.setConnectionFactory(redisConnectionFactory);
        return redisTemplate;
    }


    /**
     * 新建验证码指令
     *
     * @param uuid
     * @param validCode
     */
    @Override
    public void setKeyValue(String uuid, String validCode) {
        // Redis SET overwrites any value already stored under the same key and restarts its
        // expiry.
        redisTemplate.opsForValue().set(uuid, validCode, timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean check(String uuid, String code) throws ServerFeignException {
        if(redisTemplate.hasKey(uuid)){
            Object stored = redisTemplate.opsForValue().get(uuid);
            // The entry is removed before comparing, so each code can be checked only once, right
            // or wrong; only the check whose delete removes it may go on.
            if (stored == null || !Boolean.TRUE.equals(redisTemplate.delete(uuid))) {
                throw new ServerFeignException(45000, "验证码已过期");
            }
            // An exact, case-sensitive string match, so a null code gives false.
            return stored.toString().equals(code);
        }
        throw new ServerFeignException(45000, "验证码已过期");
    }
}
