/*
 * Holder for a source-retained annotation that the compiler discards after checking.
 */
package com.brinobex.presentation.mobile.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExtView {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {}

}
