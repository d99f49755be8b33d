package com.eldaza.chezhubang.base.cache;

/** One cache read or write: whether it succeeded and, for a read, the value. */
public class CacheResult<T> {

    private final boolean success;
    private T result;

    private CacheResult(boolean success) {
        this.success = success;
    }

    public static <T> CacheResult<T> success() {
        return new CacheResult<>(true);
    }

    public static <T> CacheResult<T> error() {
        return new CacheResult<>(false);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
