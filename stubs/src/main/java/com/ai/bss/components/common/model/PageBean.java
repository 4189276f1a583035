package com.ai.bss.components.common.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the unpublished page model of the common components: one page's rows and the
 * total count of rows over all pages.
 */
@Data
@AllArgsConstructor
public class PageBean<T> {
    private List<T> data;
    private long total;
    private int pageNumber;
    private int pageSize;
}
