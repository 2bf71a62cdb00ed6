CREATE TABLE Lessons (Id INTEGER PRIMARY KEY, session INTEGER, title TEXT, content TEXT, audio TEXT);
INSERT INTO Lessons (session, title, content, audio) VALUES
(1,'Greetings','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F1-1.mp3%22%3EHow+are+you%3F%3C%2Fa%3E','[{"name":"How are you?","url":"http://127.0.0.1:8765/1-1.mp3"}]'),
(2,'Small Talk','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F2-1.mp3%22%3ESee+you+later.%3C%2Fa%3E','[{"name":"See you later.","url":"http://127.0.0.1:8765/2-1.mp3"}]'),
(3,'Classes','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F3-1.mp3%22%3EWhen+is+the+class%3F%3C%2Fa%3E%3Cbr%3E%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F3-2.mp3%22%3EI+have+an+exam.%3C%2Fa%3E','[{"name":"When is the class?","url":"http://127.0.0.1:8765/3-1.mp3"},{"name":"I have an exam.","url":"http://127.0.0.1:8765/3-2.mp3"}]'),
(4,'On Campus','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F4-1.mp3%22%3EWhere+is+the+library%3F%3C%2Fa%3E%3Cbr%3E%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F4-2.mp3%22%3EWhat+is+your+major%3F%3C%2Fa%3E','[{"name":"Where is the library?","url":"http://127.0.0.1:8765/4-1.mp3"},{"name":"What is your major?","url":"http://127.0.0.1:8765/4-2.mp3"}]'),
(5,'Health','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F5-1.mp3%22%3ESee+a+doctor.%3C%2Fa%3E','[{"name":"See a doctor.","url":"http://127.0.0.1:8765/5-1.mp3"}]'),
(6,'Dating','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F6-1.mp3%22%3EWill+you+marry+me%3F%3C%2Fa%3E','[{"name":"Will you marry me?","url":"http://127.0.0.1:8765/6-1.mp3"}]'),
(7,'Sports','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F7-1.mp3%22%3EWho+won+the+game%3F%3C%2Fa%3E','[{"name":"Who won the game?","url":"http://127.0.0.1:8765/7-1.mp3"}]'),
(8,'Guys and Girls','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F8-1.mp3%22%3EHe+is+my+friend.%3C%2Fa%3E','[{"name":"He is my friend.","url":"http://127.0.0.1:8765/8-1.mp3"}]'),
(9,'Feelings','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F9-1.mp3%22%3EI+am+so+happy.%3C%2Fa%3E','[{"name":"I am so happy.","url":"http://127.0.0.1:8765/9-1.mp3"}]'),
(10,'Emotions','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F10-1.mp3%22%3EDo+not+worry.%3C%2Fa%3E','[{"name":"Do not worry.","url":"http://127.0.0.1:8765/10-1.mp3"}]'),
(11,'Family','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F11-1.mp3%22%3EHow+old+is+your+son%3F%3C%2Fa%3E','[{"name":"How old is your son?","url":"http://127.0.0.1:8765/11-1.mp3"}]'),
(12,'Friends','%3Ca+href%3D%22http%3A%2F%2F127.0.0.1%3A8765%2F12-1.mp3%22%3EThank+you+for+your+help.%3C%2Fa%3E','[{"name":"Thank you for your help.","url":"http://127.0.0.1:8765/12-1.mp3"}]');
