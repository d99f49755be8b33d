package com.eldaza.chezhubang.base.utils;

/**
 * Publish-location codes of the articles the app asks for.
 */
public class ArticlePubListType {
    /** The note on frozen balance. */
    public static final String FreezeResult = "FreezeResult";
    /** The invoice notice, shown before an invoice title is saved. */
    public static final String InvoiceMsg = "InvoiceMsg";
}
