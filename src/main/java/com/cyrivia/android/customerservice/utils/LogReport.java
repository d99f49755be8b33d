/*
 * Static forwarder of error and info messages to one replaceable Report sink; while no sink has
 * been set, messages are silently dropped.
 */
package com.cyrivia.android.customerservice.utils;

public class LogReport {

  private static Report report;

  public static void setReport(Report report) {
    LogReport.report = report;
  }

  public static void error(String error) {
    if (report != null) {
      report.error(error);
    }
  }

  public static void info(String info) {
    if (report != null) {
      report.info(info);
    }
  }

  public interface Report {
    void error(String error);

    void info(String info);
  }
}
