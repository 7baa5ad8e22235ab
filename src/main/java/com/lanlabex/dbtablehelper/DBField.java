package com.lanlabex.dbtablehelper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBField {
    /**
     * 类型，比如这个字段长度为11，它的类型要写为 varchar(11),
     * 再比如主键，就要写为 int(11) not null primary key AUTOINCREMENT
     * @return 类型字符串
     */
    String type();
    /**
     * Marks the key column. putCvs never writes it, and indexOf leaves it out of matching.
     */
    boolean isKey() default false;
}
