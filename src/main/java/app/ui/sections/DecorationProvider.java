package app.ui.sections;

public interface DecorationProvider {
  /**
   * Divider drawn before the section.
   */
  SectionDivider getLeadingDivider();

  /**
   * Divider drawn after the section.
   */
  SectionDivider getTrailingDivider();
}
