package com.ai.bss.components.common.util;

import com.ai.bss.components.common.model.PageBean;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the unpublished JDBC helper of the common components, over Spring's JdbcTemplate.
 */
@Component
public class JdbcUtil {
    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Runs countSql for the total, then sql for one page of rows; page 1 is the first.
     */
    public <T> PageBean<T> getCustomerPageDto(String sql, Object[] params, RowMapper<T> rowMapper,
                                              String countSql, Object[] countParams, int page, int size) {
        Long total = jdbcTemplate.queryForObject(countSql, Long.class, countParams);
        Object[] pageParams = Arrays.copyOf(params, params.length + 2, Object[].class);
        pageParams[params.length] = size;
        pageParams[params.length + 1] = (long) (page - 1) * size;
        List<T> rows = jdbcTemplate.query(sql + " LIMIT ? OFFSET ?", rowMapper, pageParams);
        return new PageBean<>(rows, total, page, size);
    }
}
