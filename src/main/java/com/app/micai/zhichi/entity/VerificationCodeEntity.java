/*
 * A ResultEntity whose data stays an untyped Object.
 */
package com.app.micai.zhichi.entity;

public class VerificationCodeEntity extends ResultEntity<Object> {
}
