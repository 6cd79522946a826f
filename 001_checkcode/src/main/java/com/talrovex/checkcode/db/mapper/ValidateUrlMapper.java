/*
 * MyBatis mapper for the s_validate_url table, with its SQL written inline in annotations. Listing
 * rows map to UrlRes and full rows to ValidateUrl, while save and updateAddress bind their request
 * objects' fields directly as parameters.
 */
package com.talrovex.checkcode.db.mapper;

import com.talrovex.checkcode.ato.ao.AddUrlReq;
import com.talrovex.checkcode.ato.ao.UpDateUrlReq;
import com.talrovex.checkcode.ato.vo.UrlRes;
import com.talrovex.checkcode.db.domain.ValidateUrl;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * isContainUri counts rows whose url starts with its argument, so "/api" also counts a stored
 * "/api/user". queryUrlList matches its argument as a prefix of url_name, not url. updateAddress
 * writes only url, url_name and remark, leaving http_method and enabled as stored.
 */
@Mapper
public interface ValidateUrlMapper {

    /**
     *查询是否存在该地址
     */
    @Select("SELECT COUNT(1) FROM s_validate_url WHERE url LIKE CONCAT(#{url},'%')")
    int isContainUri(String url);

    /**
     * 地址列表
     */
    @Select("SELECT id,http_method,url,url_name as urlName,remark, enabled FROM s_validate_url WHERE url_name LIKE CONCAT(#{url},'%')")
    List<UrlRes> queryUrlList(String url);

    /**
     * 添加地址
     */
    @Insert("INSERT INTO s_validate_url (http_method,url,url_name,remark,enabled) VALUES(#{httpMethod},#{url},#{urlName},#{remark},#{enabled})")
    void save(AddUrlReq addUrlReq);

    /**
     * 删除地址
     */
    @Delete("DELETE FROM s_validate_url WHERE id = #{id}")
    void delete(int id);

    /**
     * 修改地址
     */
    @Update("UPDATE s_validate_url SET url = #{url} ,url_name = #{urlName} ,remark = #{remark} WHERE id = #{id}")
    void updateAddress(UpDateUrlReq updateUrlReq);


    /**
     * 查看所有的验证
     */
    @Select("select * from s_validate_url")
    List<ValidateUrl> findAll();

    /**
     * Filters on the validate_id column, not id, and returns only rows whose enabled is 1.
     */
    @Select("select * from s_validate_url where validate_id=#{id} and enabled=1")
    List<ValidateUrl> findEnabledById(String id);

    @Select("select * from s_validate_url where enabled=1")
    List<ValidateUrl> findEnabled();

    /**
     * enabled is an int written as it is into the column; findEnabled and findEnabledById select
     * only rows where it equals 1.
     */
    @Update("update s_validate_url set enabled=#{enabled} where id=#{id}")
    void updateEnabled(@Param("id") Integer id, @Param("enabled") int enabled);
}
