// Stand-in for the platform's constants of the content handlers it ships.
package blackboard.platform.plugin;

public enum ContentHandlerInfo
{
  Assignment("resource/x-bb-assignment"),
  Audio("resource/x-bb-audio"),
  BasicLTI("resource/x-bb-basiclti"),
  BlankPage("resource/x-bb-blankpage"),
  ContentFile("resource/x-bb-file"),
  CourseLink("resource/x-bb-courselink"),
  ExternalLink("resource/x-bb-externallink"),
  Folder("resource/x-bb-folder"),
  Groups("resource/x-bb-groups"),
  Image("resource/x-bb-image"),
  IMS("resource/x-bb-ims"),
  Item("resource/x-bb-item"),
  LearningUnit("resource/x-bb-learningunit"),
  LessonPlan("resource/x-bb-lessonplan"),
  ModulePage("resource/x-bb-modulepage"),
  NLN("resource/x-bb-nln"),
  Scorm("resource/x-bb-scorm"),
  Survey("resource/x-bb-survey"),
  Syllabus("resource/x-bb-syllabus"),
  Test("resource/x-bb-test"),
  Tools("resource/x-bb-tools"),
  Video("resource/x-bb-video");

  private final String _handle;

  ContentHandlerInfo(String handle)
  {
    _handle = handle;
  }

  public String getHandle()
  {
    return _handle;
  }
}
