package com.cyrivia.easypay.core.options;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付请求和结果携带的参数
 */
public class Parameter {
    private final Map<String, String> values;

    private Parameter(Map<String, String> values) {
        this.values = values;
    }

    /**
     * 取字符串参数，不存在时返回null
     */
    public String getAsString(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, String> values = new HashMap<>();

        public Builder() {
        }

        public Builder addString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Parameter build() {
            return new Parameter(new HashMap<>(values));
        }
    }
}
