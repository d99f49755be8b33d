package com.eldaza.chezhubang.base.http.interceptor.logging;

/** How much of a call the logging interceptor prints. */
public enum Level {
    NONE, BASIC, HEADERS, BODY
}
