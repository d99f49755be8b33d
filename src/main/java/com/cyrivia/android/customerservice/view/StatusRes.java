/*
 * Pairs a label text with an image resource id for one StatusButton state.
 */
package com.cyrivia.android.customerservice.view;

public class StatusRes {
  String text;
  int res;

  public StatusRes(String text, int res) {
    this.text = text;
    this.res = res;
  }
}
