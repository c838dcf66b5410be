/*
 * Empty abstract base type that gives bean classes a common supertype.
 */
package com.peltarix.meishiyiyun.hospitalapp.bean;

public abstract class BaseBean {
}
