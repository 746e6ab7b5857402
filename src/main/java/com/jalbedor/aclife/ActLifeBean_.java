package com.jalbedor.aclife;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** DO NOT EDIT. */
public final class ActLifeBean_ implements EntityInfo<ActLifeBean> {
    public static final String __DB_NAME = "ActLifeBean";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ActLifeBean";

    public static final Class<ActLifeBean> __ENTITY_CLASS = ActLifeBean.class;

    public static final CursorFactory<ActLifeBean> __CURSOR_FACTORY = new ActLifeBeanCursor.Factory();

    @Internal
    static final ActLifeBeanIdGetter __ID_GETTER = new ActLifeBeanIdGetter();

    public static final ActLifeBean_ __INSTANCE = new ActLifeBean_();

    public static final Property<ActLifeBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ActLifeBean> startTime = new Property<>(__INSTANCE, 1, 2, long.class, "startTime");

    public static final Property<ActLifeBean> endTime = new Property<>(__INSTANCE, 2, 3, long.class, "endTime");

	public static final Property<ActLifeBean> name = new Property<>(__INSTANCE, 3, 5, String.class, "name");

	public static final Property<ActLifeBean> tag = new Property<>(__INSTANCE, 4, 6, String.class, "tag");

	public static final Property<ActLifeBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        startTime,
        endTime,
		name,
		tag
    };

    public static final Property<ActLifeBean> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<ActLifeBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ActLifeBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<ActLifeBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<ActLifeBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ActLifeBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ActLifeBeanIdGetter implements IdGetter<ActLifeBean> {
        @Override
        public long getId(ActLifeBean object) {
            return object.id;
        }
    }

}
