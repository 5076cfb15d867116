/*
 * Adds nothing to BaseResult and only gives that result its own type.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class UserCheckResult extends BaseResult {

}
