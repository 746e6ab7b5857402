/*
 * Builds the database model for ActLifeBean and returns a store builder registered with that
 * entity. The entity and property ids given here match those declared in ActLifeBean_ (id 1, 2, 3,
 * 5, 6), and the store needs the two to agree to map fields to columns.
 */
package com.jalbedor.aclife;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox{
	public static BoxStoreBuilder builder() {
		BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
		// Attaches the entity info, which supplies the cursor factory used for reads and writes.
		builder.entity(ActLifeBean_.__INSTANCE);
		return builder;
	}

	private static byte[] getModel() {
		ModelBuilder modelBuilder = new ModelBuilder();
		// The last entity, index and relation ids describe the model's id ranges; no indexes or
		// relations are declared here.
		modelBuilder.lastEntityId(1, 7927107843944865229L);
		modelBuilder.lastIndexId(0, 0L);
		modelBuilder.lastRelationId(0, 0L);
		buildEntityActLifeBean(modelBuilder);
		return modelBuilder.build();
	}

	private static void buildEntityActLifeBean(ModelBuilder modelBuilder) {
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ActLifeBean");
		// The last property id is 6, the id of "tag"; id 4 is not used by any property.
		entityBuilder.id(1, 7927107843944865229L).lastPropertyId(6, 5121163330954883121L);
		entityBuilder.flags(1);

		// Each property's id and uid pair here must equal the one in ActLifeBean_ for the same
		// field.
		entityBuilder.property("id", 6).id(1, 6340815179189725117L).flags(1);
		entityBuilder.property("startTime", 6).id(2, 3504891054548383942L).flags(4);
		entityBuilder.property("endTime", 6).id(3, 3528851466841198037L).flags(4);
		entityBuilder.property("name", 9).id(5, 4994923552357942303L);
		entityBuilder.property("tag", 9).id(6, 5121163330954883121L);
		entityBuilder.entityDone();
	}
}
