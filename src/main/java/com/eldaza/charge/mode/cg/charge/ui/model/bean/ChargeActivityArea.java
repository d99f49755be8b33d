package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the activity area call: the zones the charge list shows in its area view.
 */
public class ChargeActivityArea extends BaseEntity {

    private List<Zone> result;

    public List<Zone> getResult() {
        return result;
    }

    /**
     * One zone. The charge list hands the zones to its view as they are.
     */
    public static class Zone implements Serializable {
    }
}
