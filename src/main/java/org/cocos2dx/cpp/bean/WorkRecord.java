package org.cocos2dx.cpp.bean;

import java.util.List;

/**
 * Reply to get_work_record: one string per record line.
 */
public class WorkRecord extends BaseResponse {
    private List<String> records;

    public List<String> getRecords() {
        return records;
    }

    public void setRecords(List<String> records) {
        this.records = records;
    }
}
