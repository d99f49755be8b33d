package com.eldaza.chezhubang.base.entity;

/**
 * Reply to deleting a plate number: result is true when the plate was removed.
 */
public class DeletePateNoEntity extends BaseEntity {

    public boolean result;
}
