/*
 * Groups a numeric code with report content and a title, all read-only.
 */
package com.drabenix.rccar.utils

class ReportInfo(val code: Int, val reportContent: String, val title: String)
