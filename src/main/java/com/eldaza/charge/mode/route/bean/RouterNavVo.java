package com.eldaza.charge.mode.route.bean;

import java.util.ArrayList;
import java.util.List;

/** The charge types offered for a route, the current one checked. */
public class RouterNavVo {
    private final List<ChargeItem> items = new ArrayList<>();

    public static RouterNavVo from(ResponseChargePreferenceEntity entity, String chargeType) {
        RouterNavVo vo = new RouterNavVo();
        if (entity != null && entity.getResult() != null && entity.getResult().getChargeTypes() != null) {
            for (ResponseChargePreferenceEntity.ChargeType type : entity.getResult().getChargeTypes()) {
                vo.items.add(new ChargeItem(type.getId(), type.getName(), type.getId() != null && type.getId().equals(chargeType)));
            }
        }
        return vo;
    }

    public List<ChargeItem> getItems() { return items; }

    public static class ChargeItem {
        private final String id;
        private final String name;
        private final boolean checked;

        ChargeItem(String id, String name, boolean checked) {
            this.id = id;
            this.name = name;
            this.checked = checked;
        }

        public String getId() { return id; }
        public String getName() { return name; }
        public boolean isChecked() { return checked; }
    }
}
