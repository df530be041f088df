package app.indicator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.Metadata;

import annotation.AllowedTargets;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD,ElementType.PARAMETER})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@AllowedTargets(allowedTargets = {AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FIELD})
@Metadata(mv = {1,4,0},bv = {1,0,3},k = 1,d1 = {"\u0000\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0000\b\u0087\u0002\u0018\u00002\u00020\u0001B\u0000\u00a8\u0006\u0002"},d2 = {"Llm/b;","", "indicator_release"})
public @interface IndicatorMarkerTwo {
}
