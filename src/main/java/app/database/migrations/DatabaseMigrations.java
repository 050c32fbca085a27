/*
 * Holds migration objects as static constants, all created once when the class is initialized, in
 * declaration order. Each SchemaStepMigration takes two numbers that match its field name plus a
 * third selector, and each ContentSchemaMigration takes only a selector.
 */
package app.database.migrations;

public abstract class DatabaseMigrations {
    /**
     * Selectors run from 5 to 12 for the steps from 1_2 to 9_10, but the 10_11 step takes 4, so a
     * selector cannot be derived from the version numbers and must be kept as written.
     */
    public static final SchemaStepMigration MIGRATION_1_2 = new SchemaStepMigration(1, 2, 5);
    public static final SchemaStepMigration MIGRATION_2_3 = new SchemaStepMigration(2, 3, 6);
    public static final SchemaStepMigration MIGRATION_3_4 = new SchemaStepMigration(3, 4, 7);
    public static final SchemaStepMigration MIGRATION_5_6 = new SchemaStepMigration(5, 6, 8);
    public static final SchemaStepMigration MIGRATION_6_7 = new SchemaStepMigration(6, 7, 9);
    public static final SchemaStepMigration MIGRATION_7_8 = new SchemaStepMigration(7, 8, 10);
    public static final SchemaStepMigration MIGRATION_8_9 = new SchemaStepMigration(8, 9, 11);
    public static final SchemaStepMigration MIGRATION_9_10 = new SchemaStepMigration(9, 10, 12);
    public static final SchemaStepMigration MIGRATION_10_11 = new SchemaStepMigration(10, 11, 4);

    public static final ContentSchemaMigration SCHEMA_3 = new ContentSchemaMigration(3);

    public static final ContentSchemaMigration SCHEMA_4 = new ContentSchemaMigration(4);

    /**
     * This group takes selectors 0 to 3 in field order.
     */
    public static final SchemaStepMigration MIGRATION_21_22 = new SchemaStepMigration(21, 22, 0);
    public static final SchemaStepMigration MIGRATION_22_23 = new SchemaStepMigration(22, 23, 1);
    public static final SchemaStepMigration MIGRATION_23_24 = new SchemaStepMigration(23, 24, 2);
    public static final SchemaStepMigration MIGRATION_25_26 = new SchemaStepMigration(25, 26, 3);
    public static final ContentSchemaMigration SCHEMA_0 = new ContentSchemaMigration(0);
    public static final ContentSchemaMigration SCHEMA_1 = new ContentSchemaMigration(1);
    public static final ContentSchemaMigration SCHEMA_2 = new ContentSchemaMigration(2);

}
