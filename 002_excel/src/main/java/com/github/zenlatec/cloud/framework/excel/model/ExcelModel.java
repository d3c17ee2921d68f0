/*
 * Serializable holder, with Lombok-generated accessors, equals, hashCode and toString, for the
 * settings used to parse one sheet: its location, title rows, ignored rows and column maps.
 */
package com.github.zenlatec.cloud.framework.excel.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * @description : excel 解析模型描述
 */
@Data
public class ExcelModel implements Serializable {

    private String sheetName;

    private Integer sheetIndex;

    private Integer titleLength;

    private Integer titleStart;

    private List<Integer> ignoreRow;

    private Map<String, String> modelColumnTitleMap;

    private Map<Integer, String> modelColumnIndexMap;

    private Map<String, String> modelCellSiteMap;

    private Map<String, Class<?>> modelPropertyTypeMap;

    private Map<Integer, String> excelColumnTitleMap;

}
