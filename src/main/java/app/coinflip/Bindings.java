/*
 * Builds one shared BindingModule when the class is first initialized and fills it with a fixed
 * table of 155 bindings. Each binding pairs a type key with an index object of the matching kind.
 * The static initializer creates an empty module and passes it to registerAll. Only after that
 * returns does it publish the module through the instance field, so once initialization has
 * finished the field never shows a partly filled module. registerAll is one straight run of steps:
 * build an index object from an int, pair it with the key of the class whose name carries the same
 * kind and number, and add the result to the module.
 */
package app.coinflip;

/**
 * Every member is static. Marking the class abstract stops `new Bindings()` from compiling, so the
 * class serves only as a holder for the shared module and the routine that fills it.
 */
public abstract class Bindings {

  /**
   * Holds the shared module, assigned exactly once in the static block below. Because it is static
   * final and assigned during class initialization, Java guarantees that any thread reading it
   * after Bindings is initialized sees that reference. All readers share the same module object,
   * so later changes made through BindingModule's own methods are seen through this one reference.
   * Code that needs an independently filled module can create its own and pass it to registerAll
   * instead of using this field.
   */
  public static final BindingModule instance;

  static {
    // Filling a local first means the final field is assigned in a single step after every
    // registration has run. If registerAll throws, the assignment below is skipped and class
    // initialization fails. The JVM then reports ExceptionInInitializerError to the first caller
    // and NoClassDefFoundError to later ones, so instance is never seen half filled.
    final BindingModule module = new BindingModule();
    // This is the only call to registerAll in this file, so every binding that instance holds
    // comes from this one pass, in source order. Calling registerAll again on instance would offer
    // the same keys a second time; what add does with a repeated key is decided by BindingModule.
    registerAll(module);
    // Runs only after registerAll has returned normally, so the published module already holds all
    // 155 bindings.
    instance = module;
  }

  // Registers every bound type with the indexed provider that creates it.
  public static final void registerAll(BindingModule module) {
    // The Scope kind is the only kind limited to numbers 26 through 29. It has four entries: this
    // one and three more that come after the long factory run. Each local name joins kind and
    // number because every entry shares this one method scope. Writing the same kind and number
    // twice would declare a duplicate local variable and fail to compile, which catches an
    // accidental repeat of a pair within this method. Example: ScopeIndex(26) is held in scope$26
    // and later scope$27 is held in its own local, so the two can never clash.
    final ScopeIndex scope$26 = new ScopeIndex(26);

    // Every registration has the same three layers. TypeKeys.keyOf turns the class literal into a
    // key. ProviderDescriptor pairs that key with the index object and the literal 1.
    // ProviderBinding wraps the descriptor for module.add. Checked entry by entry, the class
    // name's kind and number always match the index object's kind and constructor argument, and
    // the third argument is always 1. Keep both when adding an entry, since nothing in this method
    // compares the key with the index.
    module.add(new ProviderBinding(new ProviderDescriptor(TypeKeys
                .keyOf(ScopeIndexType26.class), scope$26, 1)));

    // The Provider kind covers every number from 0 through 29 exactly once, spread over four
    // places. The first is 23, here. Next comes a run of 11, 18 to 22, 24 to 26, 28 and 29. Then
    // come 5, 16 and 27, right after the builder$24 entry. The final block holds the remaining
    // fifteen. Searching for provider$ followed by a number is the quickest way to see whether
    // that number is already bound.
    final ProviderIndex provider$23 = new ProviderIndex(23);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType23.class), provider$23, 1)));
    // The Factory kind also covers 0 through 29 exactly once. Numbers 5, 17 and 29 come here, the
    // long run further down holds twenty-five more, and 8 and 19 follow the builder$24 and
    // provider entries near the end. Example: a search for factory$8 skips the long run, which
    // jumps from 7 to 9, and finds it only later, just before factory$19.
    final FactoryIndex factory$5 = new FactoryIndex(5);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType5.class), factory$5, 1)));
    // Like factory$5 above and factory$29 below, this entry is twelve apart from its neighbor. It
    // sits apart from the main factory run, which moves from 16 straight to 18.
    final FactoryIndex factory$17 = new FactoryIndex(17);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType17.class), factory$17, 1)));
    final FactoryIndex factory$29 = new FactoryIndex(29);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType29.class), factory$29, 1)));
    // The Supplier kind covers 0 through 29 exactly once. Numbers 8 and 20 come here, 18 follows
    // the first three creator entries, twenty-five more form the long supplier run, and 7 and 29
    // appear near the end after instanceIndex$0.
    final SupplierIndex supplier$8 = new SupplierIndex(8);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType8.class), supplier$8, 1)));
    final SupplierIndex supplier$20 = new SupplierIndex(20);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType20.class), supplier$20, 1)));
    // The Creator kind covers 0 through 29 exactly once. Numbers 2, 14 and 26 come here,
    // twenty-two more form the long creator run, and 10, 21, 27, 28 and 29 close the kind after
    // supplier$29. Example: the long run goes 9, 11, then 20, 22, then 25, and stops before 26. So
    // 10, 21 and 27 through 29 can only be found in the later group.
    final CreatorIndex creator$2 = new CreatorIndex(2);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType2.class), creator$2, 1)));
    final CreatorIndex creator$14 = new CreatorIndex(14);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType14.class), creator$14, 1)));
    // Creator 26 and scope 26 share a number but use different index classes and different key
    // classes, so their bindings are separate entries. The local names creator$26 and scope$26
    // keep them apart in this method scope.
    final CreatorIndex creator$26 = new CreatorIndex(26);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType26.class), creator$26, 1)));
    // This supplier entry sits between the creator and builder entries, not next to supplier$8 and
    // supplier$20. The long supplier run below goes from 17 straight to 19 because 18 is already
    // here.
    final SupplierIndex supplier$18 = new SupplierIndex(18);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType18.class), supplier$18, 1)));
    // The Builder kind covers 0 through 29 exactly once. Numbers 5, 17 and 29 come here, 2, 13 and
    // 24 follow the long creator run, and the other twenty-four form the builder run near the end.
    final BuilderIndex builder$5 = new BuilderIndex(5);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType5.class), builder$5, 1)));
    final BuilderIndex builder$17 = new BuilderIndex(17);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType17.class), builder$17, 1)));
    final BuilderIndex builder$29 = new BuilderIndex(29);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType29.class), builder$29, 1)));
    // This provider run skips 23, which is bound at the start of the provider entries, and 27,
    // which comes later next to 5 and 16. Inserting either number here again would fail to compile
    // because of the duplicate local name.
    final ProviderIndex provider$11 = new ProviderIndex(11);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType11.class), provider$11, 1)));
    final ProviderIndex provider$18 = new ProviderIndex(18);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType18.class), provider$18, 1)));
    final ProviderIndex provider$19 = new ProviderIndex(19);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType19.class), provider$19, 1)));
    final ProviderIndex provider$20 = new ProviderIndex(20);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType20.class), provider$20, 1)));
    final ProviderIndex provider$21 = new ProviderIndex(21);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType21.class), provider$21, 1)));
    final ProviderIndex provider$22 = new ProviderIndex(22);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType22.class), provider$22, 1)));
    // Provider 24 through 26 are bound one after another here. Provider 26 is distinct from
    // scope$26, creator$26 and the other 26 entries because its key is built from
    // ProviderIndexType26.class.
    final ProviderIndex provider$24 = new ProviderIndex(24);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType24.class), provider$24, 1)));
    final ProviderIndex provider$25 = new ProviderIndex(25);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType25.class), provider$25, 1)));
    final ProviderIndex provider$26 = new ProviderIndex(26);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType26.class), provider$26, 1)));
    final ProviderIndex provider$28 = new ProviderIndex(28);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType28.class), provider$28, 1)));
    final ProviderIndex provider$29 = new ProviderIndex(29);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType29.class), provider$29, 1)));
    // The long factory run starts here. It holds 0 through 28 except 5 and 17, which are bound
    // above, and 8 and 19, which are bound later. Factory 29 is among the early entries, so this
    // run ends at 28.
    final FactoryIndex factory$0 = new FactoryIndex(0);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType0.class), factory$0, 1)));
    final FactoryIndex factory$1 = new FactoryIndex(1);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType1.class), factory$1, 1)));
    final FactoryIndex factory$2 = new FactoryIndex(2);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType2.class), factory$2, 1)));
    final FactoryIndex factory$3 = new FactoryIndex(3);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType3.class), factory$3, 1)));
    final FactoryIndex factory$4 = new FactoryIndex(4);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType4.class), factory$4, 1)));
    final FactoryIndex factory$6 = new FactoryIndex(6);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType6.class), factory$6, 1)));
    final FactoryIndex factory$7 = new FactoryIndex(7);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType7.class), factory$7, 1)));
    final FactoryIndex factory$9 = new FactoryIndex(9);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType9.class), factory$9, 1)));
    // Factory numbers 10 through 16 are consecutive here, and 17 is the one missing from this
    // stretch because it was registered among the first entries.
    final FactoryIndex factory$10 = new FactoryIndex(10);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType10.class), factory$10, 1)));
    final FactoryIndex factory$11 = new FactoryIndex(11);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType11.class), factory$11, 1)));
    final FactoryIndex factory$12 = new FactoryIndex(12);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType12.class), factory$12, 1)));
    final FactoryIndex factory$13 = new FactoryIndex(13);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType13.class), factory$13, 1)));
    final FactoryIndex factory$14 = new FactoryIndex(14);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType14.class), factory$14, 1)));
    final FactoryIndex factory$15 = new FactoryIndex(15);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType15.class), factory$15, 1)));
    final FactoryIndex factory$16 = new FactoryIndex(16);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType16.class), factory$16, 1)));
    // The run jumps from factory$18 to factory$20 because 19 is registered near the end, beside
    // factory$8. 17 is also absent here because it sits near the top.
    final FactoryIndex factory$18 = new FactoryIndex(18);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType18.class), factory$18, 1)));
    final FactoryIndex factory$20 = new FactoryIndex(20);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType20.class), factory$20, 1)));
    final FactoryIndex factory$21 = new FactoryIndex(21);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType21.class), factory$21, 1)));
    final FactoryIndex factory$22 = new FactoryIndex(22);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType22.class), factory$22, 1)));
    final FactoryIndex factory$23 = new FactoryIndex(23);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType23.class), factory$23, 1)));
    final FactoryIndex factory$24 = new FactoryIndex(24);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType24.class), factory$24, 1)));
    final FactoryIndex factory$25 = new FactoryIndex(25);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType25.class), factory$25, 1)));
    final FactoryIndex factory$26 = new FactoryIndex(26);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType26.class), factory$26, 1)));
    final FactoryIndex factory$27 = new FactoryIndex(27);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType27.class), factory$27, 1)));
    final FactoryIndex factory$28 = new FactoryIndex(28);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType28.class), factory$28, 1)));

    // Scope entries resume here with 27, 28 and 29, completing the four scope entries with number
    // 26 at the top. These blocks split the call differently across lines but build the same
    // three-layer binding as every other entry.
    final ScopeIndex scope$27 = new ScopeIndex(27);

    module.add(new ProviderBinding(new ProviderDescriptor(TypeKeys
                .keyOf(ScopeIndexType27.class), scope$27, 1)));

    final ScopeIndex scope$28 = new ScopeIndex(28);

    module.add(new ProviderBinding(new ProviderDescriptor(TypeKeys
                .keyOf(ScopeIndexType28.class), scope$28, 1)));

    final ScopeIndex scope$29 = new ScopeIndex(29);

    module.add(new ProviderBinding(new ProviderDescriptor(TypeKeys
                .keyOf(ScopeIndexType29.class), scope$29, 1)));
    // The long supplier run starts here. It holds 0 through 6, 9 through 17, 19 and 21 through 28.
    // The gaps are 7 and 29, bound near the end, and 8, 18 and 20, bound near the top. All thirty
    // supplier numbers therefore appear exactly once across the method.
    final SupplierIndex supplier$0 = new SupplierIndex(0);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType0.class), supplier$0, 1)));
    final SupplierIndex supplier$1 = new SupplierIndex(1);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType1.class), supplier$1, 1)));
    final SupplierIndex supplier$2 = new SupplierIndex(2);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType2.class), supplier$2, 1)));
    final SupplierIndex supplier$3 = new SupplierIndex(3);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType3.class), supplier$3, 1)));
    final SupplierIndex supplier$4 = new SupplierIndex(4);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType4.class), supplier$4, 1)));
    final SupplierIndex supplier$5 = new SupplierIndex(5);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType5.class), supplier$5, 1)));
    final SupplierIndex supplier$6 = new SupplierIndex(6);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType6.class), supplier$6, 1)));
    final SupplierIndex supplier$9 = new SupplierIndex(9);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType9.class), supplier$9, 1)));
    final SupplierIndex supplier$10 = new SupplierIndex(10);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType10.class), supplier$10, 1)));
    final SupplierIndex supplier$11 = new SupplierIndex(11);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType11.class), supplier$11, 1)));
    final SupplierIndex supplier$12 = new SupplierIndex(12);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType12.class), supplier$12, 1)));
    final SupplierIndex supplier$13 = new SupplierIndex(13);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType13.class), supplier$13, 1)));
    final SupplierIndex supplier$14 = new SupplierIndex(14);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType14.class), supplier$14, 1)));
    final SupplierIndex supplier$15 = new SupplierIndex(15);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType15.class), supplier$15, 1)));
    final SupplierIndex supplier$16 = new SupplierIndex(16);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType16.class), supplier$16, 1)));
    final SupplierIndex supplier$17 = new SupplierIndex(17);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType17.class), supplier$17, 1)));
    // Supplier 19 sits between 17 and 21 in this run because 18 and 20 are already bound in the
    // early entries.
    final SupplierIndex supplier$19 = new SupplierIndex(19);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType19.class), supplier$19, 1)));
    final SupplierIndex supplier$21 = new SupplierIndex(21);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType21.class), supplier$21, 1)));
    final SupplierIndex supplier$22 = new SupplierIndex(22);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType22.class), supplier$22, 1)));
    final SupplierIndex supplier$23 = new SupplierIndex(23);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType23.class), supplier$23, 1)));
    final SupplierIndex supplier$24 = new SupplierIndex(24);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType24.class), supplier$24, 1)));
    final SupplierIndex supplier$25 = new SupplierIndex(25);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType25.class), supplier$25, 1)));
    final SupplierIndex supplier$26 = new SupplierIndex(26);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType26.class), supplier$26, 1)));
    final SupplierIndex supplier$27 = new SupplierIndex(27);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType27.class), supplier$27, 1)));
    final SupplierIndex supplier$28 = new SupplierIndex(28);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType28.class), supplier$28, 1)));
    // The long creator run starts here. It holds 0, 1, 3 through 9, 11 through 13, 15 through 20
    // and 22 through 25. Numbers 2 and 14 were bound at the top; 10, 21, 27, 28 and 29 come after
    // supplier$29; and 26 is also among the early entries.
    final CreatorIndex creator$0 = new CreatorIndex(0);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType0.class), creator$0, 1)));
    final CreatorIndex creator$1 = new CreatorIndex(1);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType1.class), creator$1, 1)));
    final CreatorIndex creator$3 = new CreatorIndex(3);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType3.class), creator$3, 1)));
    final CreatorIndex creator$4 = new CreatorIndex(4);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType4.class), creator$4, 1)));
    final CreatorIndex creator$5 = new CreatorIndex(5);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType5.class), creator$5, 1)));
    final CreatorIndex creator$6 = new CreatorIndex(6);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType6.class), creator$6, 1)));
    final CreatorIndex creator$7 = new CreatorIndex(7);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType7.class), creator$7, 1)));
    final CreatorIndex creator$8 = new CreatorIndex(8);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType8.class), creator$8, 1)));
    final CreatorIndex creator$9 = new CreatorIndex(9);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType9.class), creator$9, 1)));
    final CreatorIndex creator$11 = new CreatorIndex(11);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType11.class), creator$11, 1)));
    final CreatorIndex creator$12 = new CreatorIndex(12);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType12.class), creator$12, 1)));
    final CreatorIndex creator$13 = new CreatorIndex(13);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType13.class), creator$13, 1)));
    // The run skips 14 because creator$14 is among the early entries between creator$2 and
    // creator$26.
    final CreatorIndex creator$15 = new CreatorIndex(15);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType15.class), creator$15, 1)));
    final CreatorIndex creator$16 = new CreatorIndex(16);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType16.class), creator$16, 1)));
    final CreatorIndex creator$17 = new CreatorIndex(17);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType17.class), creator$17, 1)));
    final CreatorIndex creator$18 = new CreatorIndex(18);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType18.class), creator$18, 1)));
    final CreatorIndex creator$19 = new CreatorIndex(19);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType19.class), creator$19, 1)));
    final CreatorIndex creator$20 = new CreatorIndex(20);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType20.class), creator$20, 1)));
    final CreatorIndex creator$22 = new CreatorIndex(22);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType22.class), creator$22, 1)));
    final CreatorIndex creator$23 = new CreatorIndex(23);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType23.class), creator$23, 1)));
    final CreatorIndex creator$24 = new CreatorIndex(24);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType24.class), creator$24, 1)));
    final CreatorIndex creator$25 = new CreatorIndex(25);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType25.class), creator$25, 1)));
    // These three builder entries, 2, 13 and 24, sit apart from both the early builder entries 5,
    // 17, 29 and the long builder run that starts after creator$29.
    final BuilderIndex builder$2 = new BuilderIndex(2);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType2.class), builder$2, 1)));
    final BuilderIndex builder$13 = new BuilderIndex(13);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType13.class), builder$13, 1)));
    final BuilderIndex builder$24 = new BuilderIndex(24);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType24.class), builder$24, 1)));
    // Provider 5, 16 and 27 are bound here, away from both other provider runs. Example:
    // provider$16 is the only 16 in the provider kind, since the run near the top goes from 11 to
    // 18 and the final block goes from 15 to 17.
    final ProviderIndex provider$5 = new ProviderIndex(5);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType5.class), provider$5, 1)));
    final ProviderIndex provider$16 = new ProviderIndex(16);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType16.class), provider$16, 1)));
    final ProviderIndex provider$27 = new ProviderIndex(27);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType27.class), provider$27, 1)));
    // These two entries complete the factory kind. With them, every factory number from 0 through
    // 29 has been registered once.
    final FactoryIndex factory$8 = new FactoryIndex(8);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType8.class), factory$8, 1)));
    final FactoryIndex factory$19 = new FactoryIndex(19);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(FactoryIndexType19.class), factory$19, 1)));
    // This is the only Instance-kind entry in the method, with number 0. It is built and added the
    // same way as the others, so it sits in the module alongside the other kinds under its own
    // key, built from InstanceIndexType0.class.
    final InstanceIndex instanceIndex$0 = new InstanceIndex(0);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(InstanceIndexType0.class), instanceIndex$0, 1)));
    // Supplier 7 and 29 complete the supplier kind here, after the long supplier run that skipped
    // them.
    final SupplierIndex supplier$7 = new SupplierIndex(7);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType7.class), supplier$7, 1)));
    final SupplierIndex supplier$29 = new SupplierIndex(29);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(SupplierIndexType29.class), supplier$29, 1)));
    // Creator 10, 21, 27, 28 and 29 complete the creator kind. Together with the early entries and
    // the long run, all thirty creator numbers are now bound.
    final CreatorIndex creator$10 = new CreatorIndex(10);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType10.class), creator$10, 1)));
    final CreatorIndex creator$21 = new CreatorIndex(21);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType21.class), creator$21, 1)));
    final CreatorIndex creator$27 = new CreatorIndex(27);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType27.class), creator$27, 1)));
    final CreatorIndex creator$28 = new CreatorIndex(28);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType28.class), creator$28, 1)));
    final CreatorIndex creator$29 = new CreatorIndex(29);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(CreatorIndexType29.class), creator$29, 1)));
    // The long builder run starts here. It holds every builder number from 0 through 28 except 2,
    // 5, 13, 17 and 24, which are all registered earlier. Each entry adds straight-line bytecode
    // to this single method, and the JVM limits one method's code to 64 KB. A much longer list
    // would need to be split into several methods called one after another.
    final BuilderIndex builder$0 = new BuilderIndex(0);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType0.class), builder$0, 1)));
    final BuilderIndex builder$1 = new BuilderIndex(1);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType1.class), builder$1, 1)));
    final BuilderIndex builder$3 = new BuilderIndex(3);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType3.class), builder$3, 1)));
    final BuilderIndex builder$4 = new BuilderIndex(4);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType4.class), builder$4, 1)));
    final BuilderIndex builder$6 = new BuilderIndex(6);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType6.class), builder$6, 1)));
    final BuilderIndex builder$7 = new BuilderIndex(7);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType7.class), builder$7, 1)));
    final BuilderIndex builder$8 = new BuilderIndex(8);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType8.class), builder$8, 1)));
    final BuilderIndex builder$9 = new BuilderIndex(9);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType9.class), builder$9, 1)));
    final BuilderIndex builder$10 = new BuilderIndex(10);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType10.class), builder$10, 1)));
    final BuilderIndex builder$11 = new BuilderIndex(11);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType11.class), builder$11, 1)));
    final BuilderIndex builder$12 = new BuilderIndex(12);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType12.class), builder$12, 1)));
    // Builder 13 is skipped between 12 and 14 because it is bound earlier next to builder$2 and
    // builder$24.
    final BuilderIndex builder$14 = new BuilderIndex(14);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType14.class), builder$14, 1)));
    final BuilderIndex builder$15 = new BuilderIndex(15);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType15.class), builder$15, 1)));
    final BuilderIndex builder$16 = new BuilderIndex(16);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType16.class), builder$16, 1)));
    final BuilderIndex builder$18 = new BuilderIndex(18);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType18.class), builder$18, 1)));
    final BuilderIndex builder$19 = new BuilderIndex(19);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType19.class), builder$19, 1)));
    final BuilderIndex builder$20 = new BuilderIndex(20);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType20.class), builder$20, 1)));
    final BuilderIndex builder$21 = new BuilderIndex(21);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType21.class), builder$21, 1)));
    final BuilderIndex builder$22 = new BuilderIndex(22);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType22.class), builder$22, 1)));
    final BuilderIndex builder$23 = new BuilderIndex(23);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType23.class), builder$23, 1)));
    // Builder 24 is skipped between 23 and 25 for the same reason. This run ends at 28 because
    // builder$29 is among the first entries.
    final BuilderIndex builder$25 = new BuilderIndex(25);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType25.class), builder$25, 1)));
    final BuilderIndex builder$26 = new BuilderIndex(26);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType26.class), builder$26, 1)));
    final BuilderIndex builder$27 = new BuilderIndex(27);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType27.class), builder$27, 1)));
    final BuilderIndex builder$28 = new BuilderIndex(28);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(BuilderIndexType28.class), builder$28, 1)));
    // The final provider block holds 0 through 4, 6 through 10, 12 through 15 and 17, which are
    // the fifteen provider numbers not bound earlier. Its last entry is the last add of the
    // method; after it returns, the static block assigns the filled module to instance.
    final ProviderIndex provider$0 = new ProviderIndex(0);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType0.class), provider$0, 1)));
    final ProviderIndex provider$1 = new ProviderIndex(1);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType1.class), provider$1, 1)));
    final ProviderIndex provider$2 = new ProviderIndex(2);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType2.class), provider$2, 1)));
    final ProviderIndex provider$3 = new ProviderIndex(3);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType3.class), provider$3, 1)));
    final ProviderIndex provider$4 = new ProviderIndex(4);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType4.class), provider$4, 1)));
    final ProviderIndex provider$6 = new ProviderIndex(6);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType6.class), provider$6, 1)));
    final ProviderIndex provider$7 = new ProviderIndex(7);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType7.class), provider$7, 1)));
    final ProviderIndex provider$8 = new ProviderIndex(8);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType8.class), provider$8, 1)));
    final ProviderIndex provider$9 = new ProviderIndex(9);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType9.class), provider$9, 1)));
    final ProviderIndex provider$10 = new ProviderIndex(10);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType10.class), provider$10, 1)));
    final ProviderIndex provider$12 = new ProviderIndex(12);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType12.class), provider$12, 1)));
    final ProviderIndex provider$13 = new ProviderIndex(13);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType13.class), provider$13, 1)));
    final ProviderIndex provider$14 = new ProviderIndex(14);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType14.class), provider$14, 1)));
    final ProviderIndex provider$15 = new ProviderIndex(15);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType15.class), provider$15, 1)));
    // Provider 17 is the last registration. Adding a new entry after it keeps the existing
    // sequence unchanged and needs a fresh local name, for example provider$30, to avoid a compile
    // clash.
    final ProviderIndex provider$17 = new ProviderIndex(17);
    module.add(
        new ProviderBinding(
            new ProviderDescriptor(
                TypeKeys.keyOf(ProviderIndexType17.class), provider$17, 1)));
  }
}
