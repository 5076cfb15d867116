/*
 * Empty class with no fields, and unlike most results here it does not extend BaseResult.
 */
package com.pelvolin.volunteer_dy.bean;

public class MerchantsResult {
}
