package com.eldaza.chezhubang.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The charge list's filter: idle-only, car type, range, pile type, tag filter, tags and operator
 * category. Range and pile type are edited on a working copy (deepClone) that writeBack commits.
 */
public class ChargeListFilterNavBean implements Serializable {

    private final int onlyIdle;
    private final String carId;
    private final RangeType rangeType;
    private final PileType pileType;
    private TagFilterType tagFilterType;
    private List<String> tagIds;
    private String operatorCategory;

    public ChargeListFilterNavBean(int onlyIdle, String carId, RangeType rangeType, PileType pileType) {
        this.onlyIdle = onlyIdle;
        this.carId = carId;
        this.rangeType = rangeType;
        this.pileType = pileType;
    }

    public int getOnlyIdle() {
        return onlyIdle;
    }

    public String getCarId() {
        return carId;
    }

    public RangeType getRangeType() {
        return rangeType;
    }

    public PileType getPileType() {
        return pileType;
    }

    public TagFilterType getTagFilterType() {
        return tagFilterType;
    }

    public void setTagFilterType(TagFilterType tagFilterType) {
        this.tagFilterType = tagFilterType;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public String getOperatorCategory() {
        return operatorCategory;
    }

    public void setOperatorCategory(String operatorCategory) {
        this.operatorCategory = operatorCategory;
    }

    /** An id and its label. */
    public static class Item implements Serializable {
        private String id;
        private String name;

        Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * An item with one kept working copy: deepClone returns the same copy on every call (made
     * from the item the first time), writeBack copies it into the item.
     */
    public static class EditableItem extends Item {
        private transient Item copy;

        EditableItem(String id, String name) {
            super(id, name);
        }

        public Item deepClone() {
            if (copy == null) {
                copy = new Item(getId(), getName());
            }
            return copy;
        }

        public void writeBack() {
            if (copy != null) {
                setId(copy.getId());
                setName(copy.getName());
            }
        }
    }

    public static class RangeType extends EditableItem {
        public RangeType(String id, String name) {
            super(id, name);
        }
    }

    public static class PileType extends EditableItem {
        public PileType(String id, String name) {
            super(id, name);
        }
    }

    public static class TagFilterType extends Item {
        public TagFilterType(String id, String name) {
            super(id, name);
        }
    }
}
