/*
 * Source-only annotation holding status constants that are distinct single bits: 1, 2 and 4.
 */
package com.brinobex.data.local.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SessionStatus {

    int START_REQUESTED = 0b0000001;

    int START_OK = 0b00000010;

    int STOP_REQUESTED = 0b0000100;
}
