package com.jalbedor.aclife;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for ActLifeBean. Implements modifying and querying.
 * Do not instantiate this directly; instead, use {@link ActLifeBean_#__CURSOR_FACTORY}.
 */
public final class ActLifeBeanCursor extends Cursor<ActLifeBean> {
    public ActLifeBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ActLifeBean_.__INSTANCE, boxStore);
    }

    /*
    * Get the ID property of ActLifeBean for internal use only.
    */
    private static final ActLifeBean_.ActLifeBeanIdGetter ID_GETTER = ActLifeBean_.__ID_GETTER;

    @Override
    public long getId(ActLifeBean entity) {
        return ID_GETTER.getId(entity);
    }

    private static final int __ID_startTime = ActLifeBean_.startTime.id;

    private static final int __ID_endTime = ActLifeBean_.endTime.id;

	private static final int __ID_name = ActLifeBean_.name.id;

	private static final int __ID_tag = ActLifeBean_.tag.id;

	/*
    * Put an object into its box. Returns its ID, as a long.
    */
    @Override
    public long put(ActLifeBean entity) {
		String name = entity.name;
		// A property id of 0 tells the native collect call to skip that string, so null fields are
		// not written.
		int __id5 = name != null ? __ID_name : 0;
		String tag = entity.tag;
		int __id6 = tag != null ? __ID_tag : 0;
		// 3 marks this as the first collect call for the entity; unused slots are zero-filled
		// because the call has fixed arity.
		long __assignedId = collect313311(cursor, entity.id, 3, __id5, name, __id6, tag, 0, null, 0, null, __ID_startTime, entity.startTime, __ID_endTime, entity.endTime, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0);
        // Writes back the id the store assigned, so a new entity with id 0 now holds its real id.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<ActLifeBean> {
        @Override
        public Cursor<ActLifeBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ActLifeBeanCursor(tx, cursor, boxStore);
        }
    }
}
