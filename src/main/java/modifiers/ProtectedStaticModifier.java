/*
 * A single shared instance, built through a private constructor with the key "protected_static",
 * describes itself as the protected keyword followed by an inline block comment and returns
 * ModifierKinds.AccessModifierGroup.INSTANCE as its base modifier.
 */
package modifiers;

import modifiercore.JavaModifierBase;
import modifiercore.ModifierKinds;

public final class ProtectedStaticModifier extends JavaModifierBase {
    public static final ProtectedStaticModifier INSTANCE = new ProtectedStaticModifier();

    private ProtectedStaticModifier() {
        super("protected_static", true);
    }

    @Override
    public String describe() {
        return "protected/*protected static*/";
    }

    // Normalizes to the plain protected modifier.
    @Override
    public JavaModifierBase baseModifier() {
        return ModifierKinds.AccessModifierGroup.INSTANCE;
    }
}
